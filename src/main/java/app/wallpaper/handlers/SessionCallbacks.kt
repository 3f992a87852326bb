package app.wallpaper.handlers

import app.wallpaper.listeners.AdSession
import timber.log.Timber

/**
 * Attach hook of an inline ad's view: logs that the session's view went on screen (kind 1) or
 * left it (kind 0).
 */
class SessionCallbacks(private val session: AdSession, private val kind: Int) : () -> Unit {
    override fun invoke() {
        Timber.tag("HakiInlineBase").v("${if (kind == 1) "attached" else "detached"}: $session")
    }
}
