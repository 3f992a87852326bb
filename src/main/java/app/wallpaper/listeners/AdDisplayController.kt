package app.wallpaper.listeners

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide display state of inline ads: while [State.visible] holds true the ad views are hidden
 * (as VisibilityUpdate applies it).
 */
object AdDisplayController {
    val state = State()

    class State {
        val visible = MutableStateFlow(false)
    }
}
