/*
 * Watches each load for ads that show test labelling. When the wrapped listener reports LOADED,
 * the request's ad view is searched depth-first for TextViews. The first one whose lowercased text
 * holds any of several test phrases counts as a hit. A hit logs an analytics event carrying device
 * build fields and, outside debug mode, turns off ads globally through HakiAdManager.
 */
package app.ads.tracking

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import device.DeviceInfo as AdSizeUtils
import app.ads.HakiAdManager
import app.params.EventParams as CustomValueBuilder
import haki.config.HakiEnvironment
import app.ads.placement.PlacementRequest
import app.wallpaper.listeners.Ad
import app.analytics.Logger
import app.wallpaper.listeners.wrap
import app.remoteconfig.LongPref
import app.wallpaper.listeners.AdLoadListener as AdListener2
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.AdStatus
import app.wallpaper.listeners.AdSession
import timber.log.Timber
import java.util.Locale

/**
 * Guard that disables Haki ads when a loaded ad is labelled as a test ad.
 */
class AdDecoratorThird(placement: PlacementRequest, ad: Ad) :
    AdWrapper(placement, ad) {
    override val log: Timber.Tree by Logger("AdGuardInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        // Wrap listener so we can inspect loaded ad view for test indicators
        super.load(context, request, listener.wrap { status ->
            if (status == AdStatus.LOADED) {
                // Checked on every LOADED status, so each reload into the same view is scanned
                // again.
                detectTestAd(request.adView)
            }
        }, onCompleted)
    }

    fun detectTestAd(adView: View?) {
        // A null view counts as not a test ad; otherwise the result is the matching TextView
        // itself, or null when none matches.
        val isTestAd = if (adView != null) {
            val textViews = ArrayList<TextView>()
            collectTextViews(adView, textViews)
            textViews.firstOrNull {
                // Lowercasing with Locale.ROOT keeps matching independent of the device language,
                // so a label such as TEST AD still matches.
                val text = it.text.toString().lowercase(Locale.ROOT)
                text.contains("test ad") || text.contains("annonce test") || text.contains("test werbung") ||
                        text.contains("test reklam") ||
                        text.contains("test reklamı") ||
                        text.contains("إعلان تجريبي")
            }
        } else {
            null
        }
        log.i("isTestAd: $isTestAd")
        if (isTestAd != null) {
            HakiAdManager.analytics.logEvent("hk_test_ad_detected", null, CustomValueBuilder().apply {
                add("custom_value_01", "IS_EMULATOR: ${AdSizeUtils.isEmulator()}")
                add("custom_value_02", "BRAND: ${Build.BRAND}")
                add("custom_value_03", "DEVICE: ${Build.DEVICE}")
                add("custom_value_04", "FINGERPRINT: ${Build.FINGERPRINT}")
                add("custom_value_05", "MODEL: ${Build.MODEL}")
                add("custom_value_06", "MANUFACTURER: ${Build.MANUFACTURER}")
                add("custom_value_07", "PRODUCT: ${Build.PRODUCT}")
                add("custom_value_08", "SDK_INT: ${Build.VERSION.SDK_INT}")
                add("custom_value_09", "RELEASE: ${Build.VERSION.RELEASE}")
                add("custom_value_10", "HARDWARE: ${Build.HARDWARE}")
                add("custom_value_11", "HOST: ${Build.HOST}")
                add("custom_value_12", "ID: ${Build.ID}")
            }.bundle)
            // In debug mode the event is still logged but ads stay enabled.
            if (!HakiEnvironment.isDebugEnabled.get()) {
                HakiAdManager.ads.isEnabled = false
            }
            log.e("Test ad detected! Locking down ads and disabling Haki ads.")
        }
    }

    companion object {
        var testAdDetectedCount: Long by LongPref("testAdDetectedCount", 0L)

        /**
         * Walks the tree depth-first in child order, adding TextViews (including subclasses such
         * as Button) and descending into ViewGroups; other leaf views are skipped.
         */
        @JvmStatic
        fun collectTextViews(view: View, acc: ArrayList<TextView>) {
            when (view) {
                is TextView -> acc.add(view)
                is ViewGroup -> repeat(view.childCount) { collectTextViews(view.getChildAt(it), acc) }
            }
        }
    }
}
