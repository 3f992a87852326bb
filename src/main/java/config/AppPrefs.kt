/*
 * Reads and writes HakiConfig's update fields directly; nothing is cached here.
 */
package config

import android.content.Context
import app.ads.AppStatics
import haki.config.HakiConfig

/**
 * The app-update settings of HakiConfig as the update worker and update screen read them: the
 * update text, and the update type, which the worker sets to "real" once it has told the user.
 */
object AppPrefs {
    /** Keeps the application context for HakiConfig where no screen has started (the worker's process). */
    fun init(context: Context) {
        // Only the first context is kept: an AppStatics.context that is already set is left alone,
        // and the application context is stored instead of the caller's context.
        if (AppStatics.context == null) AppStatics.context = context.applicationContext
    }

    val appUpdateContent: String get() = HakiConfig.haki_app_update_content

    /**
     * Writes type into HakiConfig.haki_app_update_type; no event is sent.
     */
    fun logEvent(type: String) {
        HakiConfig.haki_app_update_type = type
    }
}
