/*
 * Adds debug-only hooks to the ad load chain. When the global debug flag is set, the completion
 * callback is wrapped in a DebugCallback that also receives this decorator. postDebugMessage lets
 * callers show a message on a loaded ad view.
 */
package app.ads.tracking

import android.content.Context
import android.view.View
import app.ads.placement.PlacementRequest
import app.wallpaper.listeners.Ad
import app.analytics.Logger
import haki.config.HakiEnvironment
import app.wallpaper.listeners.AdLoadListener as AdListener2
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.DebugCallback
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.VisibleAdView
import timber.log.Timber

/**
 * Debug interceptor.
 */
class AdDecoratorFifth(placement: PlacementRequest, ad: Ad) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("DebugInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        // The flag is read on each load, so toggling it affects the next request, not one already
        // in progress.
        if (!HakiEnvironment.isDebugEnabled.get()) {
            super.load(context, request, listener, onCompleted)
        } else {
            val wrappedOnCompleted = DebugCallback(context, onCompleted, this)
            super.load(context, request, listener, wrappedOnCompleted)
        }
    }

    fun postDebugMessage(adView: View?, message: String) {
        // Null views and views that are not VisibleAdView are ignored without notice; post defers
        // the helper to the view's UI thread queue.
        if (adView is VisibleAdView) {
            adView.post { DebugMessageHelper.show(adView, message, this) }
        }
    }
}
