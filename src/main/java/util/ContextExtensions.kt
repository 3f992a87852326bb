package util

import android.content.Context

import app.utils.DeviceUtils

/** "true" or "false", as the analytics events carry it. */
fun Boolean.asText(): String = toString()

/** Whether the app was built debuggable (the manifest's debuggable flag). */
fun Context.isDebuggable(): Boolean = DeviceUtils.isDebuggable(this)
