package util

import android.content.Context
import config.AppPrefs
import haki.config.HakiConfig

/** The update worker's answer when Google Play can't be asked. */
object UpdateUtils {
    /** True when the app's config announces an update (its update type is other than "none"). */
    fun shouldUpdate(context: Context): Boolean {
        // The config is initialised before the update type is read.
        AppPrefs.init(context)
        return HakiConfig.haki_app_update_type != "none"
    }
}
