package app.ads.tracking

import android.content.Context
import app.ads.placement.PlacementRequest
import app.analytics.Logger
import app.wallpaper.listeners.AdListener2
import app.wallpaper.listeners.AdRequest2
import app.wallpaper.listeners.Observer
import timber.log.Timber

/**
 * Ad reload interceptor.
 */
class AdDecoratorSecond(placement: PlacementRequest, ad: AdDecoratorPrimary) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("AdReloadInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: Observer
    ) {
        // Wraps the listener with an empty callback before delegating; onCompleted is forwarded
        // unchanged.
        super.load(context, request, listener.wrap { }, onCompleted)
    }
}
