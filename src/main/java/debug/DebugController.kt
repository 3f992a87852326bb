package debug

import android.content.Context
import app.observers.PluginManager
import haki.config.HakiEnvironment

/**
 * Haki's debug mode: debug labels on ads, debug modules and the debug panel's settings.
 */
object DebugController {
    /** Whether logs also go to the remote debugger (the debug panel's toggle). */
    @JvmStatic
    var serverEnabled = false

    @JvmStatic
    fun enable(context: Context) {
        // The context is unused. Both flags are only set here, never cleared.
        HakiEnvironment.isDebugEnabled.set(true)
        PluginManager.debugEnabled = true
    }
}
