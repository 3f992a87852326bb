package app.utils

import android.app.Activity
import app.wallpaper.listeners.AdLoadCallback
import app.wallpaper.listeners.AdLoadListener

/**
 * Listener fan-out and main-thread helpers of the ad layer.
 */
object AdUtils {
    /** One AdLoadCallback over [first] and [others], then [configure] sets its hooks. */
    @JvmStatic
    fun merge(first: AdLoadListener, others: Array<AdLoadListener>, configure: (AdLoadCallback) -> Unit): AdLoadCallback =
        AdLoadCallback(first, *others).also(configure)

    /** Runs [task] on [activity]'s UI thread. */
    @JvmStatic
    fun runOnActivity(activity: Activity, task: () -> Unit) {
        activity.runOnUiThread { task() }
    }
}
