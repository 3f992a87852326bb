package haki.config

import android.content.Context
import android.content.pm.ApplicationInfo
import timber.log.Timber

/** A remote-config string preference, under the parameter names AdDefaults passes. */
internal fun StringPref(key: String, defaultValue: String) = app.remoteconfig.StringPref(key, defaultValue)

/** A remote-config JSON preference, under the parameter names AdDefaults passes. */
internal fun <T> ObjectPref(key: String, defaultValue: T) = app.remoteconfig.ObjectPref(key, defaultValue)

/** True on debuggable builds and in debug mode. */
internal fun Context.isLogEnabled(): Boolean =
    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 || HakiEnvironment.isDebugEnabled.get()

/** Logs [message] when [enabled]. */
internal fun logInfo(message: String, enabled: Boolean) {
    // The "HakiConfig" tag lets these lines be filtered in logcat; nothing is written when
    // disabled.
    if (enabled) Timber.tag("HakiConfig").i(message)
}
