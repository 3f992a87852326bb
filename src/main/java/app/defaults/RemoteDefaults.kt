package app.defaults

import android.content.Context
import android.content.pm.PackageManager

/**
 * Local defaults of remote-config keys: the manifest's meta-data under the same key, else the
 * given default.
 */
object RemoteDefaults {
    @JvmStatic
    fun get(context: Context, key: String, default: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Blank meta-data counts as missing. A non-string value reads as null and also falls back.
        return info.metaData?.getString(key)?.takeIf { it.isNotBlank() } ?: default
    }
}
