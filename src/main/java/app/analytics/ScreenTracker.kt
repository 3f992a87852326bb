/*
 * Logs each screen name to Timber and then sends it as an analytics event; logScreen is just
 * another name for the same call.
 */
package app.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AppStatics

import timber.log.Timber

/**
 * Reports the screen a user sees as Firebase Analytics' screen_view event.
 */
object ScreenTracker {
    @JvmStatic
    fun logScreenView(name: String) {
        Timber.tag("ScreenTracker").d("screen_view $name")
        // Before AppStatics.context is set, the view is logged but not sent.
        val context = AppStatics.context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) }
        )
    }

    @JvmStatic
    fun logScreen(name: String) = logScreenView(name)
}
