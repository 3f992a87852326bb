/*
 * A null-object ad used when no real ad is served. It is an Exception and an ad at once, so it can
 * be both the ad and the error of a session. Its load builds a session and drives every listener
 * stage synchronously before returning. The nested subclasses differ only in their message.
 */
package com.android.haki.ads.base

import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.Banner
import app.wallpaper.listeners.VisibleAdView
import app.ads.AppContextHolder
import android.content.Context
import android.view.View

open class EmptyAd(message: String = "Empty Ad"): Exception(message), AdListener, Banner {
    override fun getNetwork(): Network = AppContextHolder.defaultNetwork()
    override fun getId(): String = ""
    override fun type(): AdType = AdType.EMPTY

    override fun load(
        context:      Context?,
        adRequest:    AdRequestConfig,
        callback:     AdLoadListener,
        adLoadedCallback: (AdSession) -> Unit,
    ) {
        val adSession = AdSession(this, callback).apply {
            error   = this@EmptyAd
            // The placeholder view is created only when a context is given, and it is GONE, so it
            // takes no layout space; with a null context the session's view stays null.
            view    = context?.let { VisibleAdView(it, null, 0).apply {
                visibility = View.GONE
            } }
            request = adRequest
            extra   = "Empty Ad"
        }
        // All stages fire at once, in this order, within load(): load finished, shown, dismissed,
        // rewarded, then adLoadedCallback.
        callback.onAdOpened(adSession)
        callback.onAdShowed(adSession)
        callback.onAdDismissed(adSession)
        callback.onAdRewarded(adSession)
        adLoadedCallback.invoke(adSession)
    }

    /**
     * Nothing is held by this ad, so there is nothing to release.
     */
    override fun destroy() {
    }

    class PlacementDisabled(message: String = "Ad bị tắt bằng placement placements.json hoặc trên remote"): EmptyAd(message)
    class RemoteDisabled(message: String = "Ad bị tắt trên remote"): EmptyAd(message)
    class LocalDisabled(message: String = "Ad bị tắt ở local"): EmptyAd(message)
}
