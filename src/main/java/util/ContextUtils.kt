package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import app.wallpaper.listeners.findActivity
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Context helpers of the ad adapters and the debug panel.
 */
object ContextUtils {
    @JvmStatic
    fun getActivity(context: Context): Activity? = context.findActivity()

    /**
     * Same lookup as getActivity; null when no Activity wraps the context.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    /** The width in dp an inline ad gets: its container's, else the screen's. */
    @JvmStatic
    fun getAdWidth(context: Context, view: View?): Int {
        val metrics = context.resources.displayMetrics
        // A zero width before layout falls back to the screen. Example: 1080 px at density 2.75
        // gives 392 dp, truncated.
        val widthPx = view?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        return (widthPx / metrics.density).toInt()
    }

    /** The app's version name, "" when the manifest gives none. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The manifest's meta-data [key] as written there, else [default]. */
    @JvmStatic
    fun getMetaData(context: Context, key: String, default: Any?): Any? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Bundle.get is deprecated but returns the value with the type it was written as (Int,
        // Boolean, String).
        @Suppress("DEPRECATION")
        return info.metaData?.get(key) ?: default
    }

    /** The device's IPv4 address on its network (Wi-Fi or other), "0.0.0.0" without one. */
    @JvmStatic
    fun getIpAddress(): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: "0.0.0.0"
}
