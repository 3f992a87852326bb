/*
 * Applies per-placement display rules before handing a load to the next wrapper. Fullscreen
 * interstitials are skipped when the last shown fullscreen ad was too recent, using a timestamp
 * shared by every instance. Inline ads get an InlineCallback around completion, and everything
 * else passes straight through. performSuperLoad lets the refresh loop reload without repeating
 * these checks.
 */
package app.ads.tracking

import android.content.Context
import app.ads.placement.PlacementRequest
import app.wallpaper.listeners.Ad
import app.ads.refresh.InlineCallback
import app.analytics.HakiLog
import app.analytics.Logger
import app.wallpaper.listeners.AdLoadListener as AdListener2
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.AdStatus
import app.wallpaper.listeners.withState
import app.wallpaper.listeners.wrap
import haki.config.HakiConfig
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.AdType
import timber.log.Timber

/**
 * Interceptor for frequency caps.
 */
class AdDecoratorFourth(placement: PlacementRequest, ad: Ad) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("AdFrequencyInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        if (ad.type().isFullscreen()) { // Kiểm tra tần suất
            // A negative placement value falls back to the global config: -1 uses
            // haki_fullscreen_frequency, while 30000 keeps 30000 ms.
            val freq = (placement.frequencyField.value as Number).toLong()
                .takeIf { it >= 0 } ?: HakiConfig.haki_fullscreen_frequency
            val now = System.currentTimeMillis()
            val timeElapsed = now - lastShownTime
            val adFormat = ad.type()


            HakiLog.logVerbose("tính thời gian đã trôi qua từ lần hiển thị cuối cùng: $timeElapsed", log)
            // Only INTERSTITIAL is capped, yet every fullscreen type that reaches SHOWN resets
            // lastShownTime. With freq 30000 and a show 10000 ms ago, 10000 < 30000, so the load
            // ends at once with SHOW_IGNORED_BY_STRATEGY.
            if (adFormat == AdType.INTERSTITIAL && timeElapsed < freq) {
                HakiLog.logInfo("Không hiện interstitial vì chưa đủ thời gian frequency cho phép", log)
                onCompleted(withState(ad, request, AdStatus.SHOW_IGNORED_BY_STRATEGY))
            } else {
                // Wrap listener so it can update lastShownTime once the ad is shown
                super.load(context, request, listener.wrap {
                    if (it == AdStatus.SHOWN) {
                        lastShownTime = System.currentTimeMillis()
                    }
                }, onCompleted)
            }
        } else if (ad.type().isInline()) {
            super.load(context, request, listener, InlineCallback(context, listener, request, this, onCompleted))
        } else {
            super.load(context, request, listener, onCompleted)
        }
    }

    /**
     * Calls the superclass load; used by the refresh loop.
     */
    fun performSuperLoad(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        // Goes around this class's load, so refreshed loads are neither capped nor wrapped again
        // in InlineCallback.
        super.load(context, request, listener, onCompleted)
    }

    companion object {
        /**
         * Starts at 0, so the first check sees the whole epoch time as elapsed and passes. It is
         * shared across all instances and marked volatile so every thread reads the latest write.
         */
        @JvmField
        @Volatile
        var lastShownTime: Long = 0
    }
}
