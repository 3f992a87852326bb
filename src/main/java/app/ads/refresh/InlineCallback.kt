package app.ads.refresh

import android.content.Context
import app.ads.tracking.AdDecoratorFourth
import app.ads.tracking.refreshLoop
import app.common.viewScope
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import haki.config.HakiConfig
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The end of an inline load: the caller's callback, then, when the placement (or
 * haki_inline_frequency) sets a refresh period, a loop in the ad view's scope that reloads the ad
 * every period; a new loop replaces the view's old one.
 */
class InlineCallback(
    private val context: Context?,
    private val listener: AdLoadListener,
    private val request: AdRequestConfig,
    private val interceptor: AdDecoratorFourth,
    private val onCompleted: (AdSession) -> Unit,
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        // The caller hears the result before any refresh is set up, even when there is no ad view.
        onCompleted(session)
        val adView = request.adView ?: return
        val freq = Ref.LongRef().apply {
            // A placement period of 0 or less falls back to haki_inline_frequency; for example, 0
            // and 30 give 30.
            element = interceptor.placement.frequencyField.value.takeIf { it > 0 } ?: HakiConfig.haki_inline_frequency
        }
        // When both are unset, no new loop starts and any existing loop keeps running.
        if (freq.element <= 0) return
        // Cancelling first keeps each view to one refresh loop.
        adView.frequencyJob?.cancel()
        // viewScope ends the loop when the view detaches.
        adView.frequencyJob = viewScope(adView, null).launch {
            refreshLoop(freq, interceptor, context, request, listener)
        }
    }
}
