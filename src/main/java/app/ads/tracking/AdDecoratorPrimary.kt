/*
 * Routes every load's listener through an AdEventLogger bound to this decorator, so the logger
 * observes the same events as the caller's listener. The status lambda is empty, so the logger is
 * the only addition to the chain.
 */
package app.ads.tracking

import android.content.Context
import app.ads.placement.PlacementRequest
import app.analytics.Logger
import app.wallpaper.listeners.wrap
import app.wallpaper.listeners.Ad
import app.wallpaper.listeners.AdLoadListener as AdListener2
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.AdSession
import timber.log.Timber

/**
 * Placement event interceptor: attaches an [AdEventLogger] to the listener.
 */
class AdDecoratorPrimary(placement: PlacementRequest, ad: Ad) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("PlacementEventInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        super.load(
            context, request, listener.wrap(AdEventLogger(this)) { },
            onCompleted
        )
    }
}
