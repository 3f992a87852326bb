package app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import java.security.MessageDigest
import java.util.Locale

/**
 * Build and manifest facts the ad layer reads.
 */
object DeviceUtils {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The manifest's boolean meta-data [key], else [default]. */
    @JvmStatic
    fun getMetaData(context: Context, key: String, default: Boolean): Boolean {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getBoolean(key, default) ?: default
    }

    /** The ad SDKs' test-device id: MD5 of ANDROID_ID in upper case, or null without one. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return null
        val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }.uppercase(Locale.ROOT)
    }
}
