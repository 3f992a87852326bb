package util

import android.app.Activity
import android.content.Context
import android.view.View
import app.wallpaper.listeners.findActivity

/**
 * Context helpers of the ad adapters.
 */
object ContextUtils {
    @JvmStatic
    fun getActivity(context: Context): Activity? = context.findActivity()

    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    /** The width in dp an inline ad gets: its container's, else the screen's. */
    @JvmStatic
    fun getAdWidth(context: Context, view: View?): Int {
        val metrics = context.resources.displayMetrics
        val widthPx = view?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        return (widthPx / metrics.density).toInt()
    }
}
