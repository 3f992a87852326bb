/*
 * Passes each load on unchanged except that the listener is replaced by a wrap with an empty
 * status callback, so this decorator adds no behaviour of its own beyond the wrapping.
 */
package app.ads.tracking

import android.content.Context
import app.ads.placement.PlacementRequest
import app.wallpaper.listeners.Ad
import app.analytics.Logger
import app.wallpaper.listeners.wrap
import app.wallpaper.listeners.AdLoadListener as AdListener2
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.AdSession
import timber.log.Timber

/**
 * Ad reload interceptor.
 */
class AdDecoratorSecond(placement: PlacementRequest, ad: Ad) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("AdReloadInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        super.load(context, request, listener.wrap { }, onCompleted)
    }
}
