package app.wallpaper

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What the zoom screen shows: the wallpaper alone, or the lock screen preview over it. */
sealed class WallpaperState {
    object Loaded : WallpaperState()
    object SelectWallpaperToLock : WallpaperState()
}

/** The zoom screen's user requests. */
sealed class WallpaperIntent {
    object SelectWallpaperToLock : WallpaperIntent()
}

/** The zoom screen's state: the wallpaper is shown at once; the lock preview comes on request. */
class WallpaperViewModel : ViewModel() {
    val state = MutableStateFlow<WallpaperState>(WallpaperState.Loaded)

    /** Whether the wallpaper is on screen (it is bound as the screen opens). */
    val uiState = MutableStateFlow<Any>(WallpaperState.Loaded)

    fun handleEvent(intent: WallpaperIntent) {
        when (intent) {
            WallpaperIntent.SelectWallpaperToLock -> state.value = WallpaperState.SelectWallpaperToLock
        }
    }

    /** Back to the wallpaper alone, after the lock screen preview was swiped away. */
    fun refresh() {
        state.value = WallpaperState.Loaded
    }
}
