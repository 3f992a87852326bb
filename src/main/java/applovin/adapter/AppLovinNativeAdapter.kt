/*
 * Loads an AppLovin MAX native ad with the application context and renders it into a layout when a
 * view is requested. loadAd wires a MaxNativeAdLoader to revenue and load listeners that share one
 * session. createView later reads the loader from session.extras and the loaded MaxAd from
 * session.payload, so both must be set on that session before it is called.
 */
package applovin.adapter

import android.app.Activity
import android.view.View
import app.ads.AppContextHolder
import util.NativeViewUtil
import com.wp3.R
import applovin.adapter.ViewClickHandler as SessionClickHandler
import applovin.adapter.NativeAdLoadListener as NativeLoaderListener
import app.wallpaper.listeners.AdLoadCallback
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.RevenueListener as AdRevenueListener
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.NativeAd2
import com.android.haki.ads.base.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

class AppLovinNativeAdapter(adUnitId: String) : BaseAdapter(adUnitId), NativeAd2 {

    override fun loadAd(request: AdRequestConfig, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        session.request = request
        // Unlike the banner, loading needs no Activity; the Activity only arrives in createView.
        val context = AppContextHolder.getAdsApplication()

        val nativeAdLoader = MaxNativeAdLoader(unitId, context)
        nativeAdLoader.setRevenueListener(AdRevenueListener(session))
        nativeAdLoader.setNativeAdListener(NativeLoaderListener(session, nativeAdLoader, callback))
        nativeAdLoader.loadAd()
    }

    override fun createView(activity: Activity, session: AdSession): View {
        // Both casts throw if the entry or the payload is missing or of another type.
        val nativeAdLoader = session.extras["nativeAdLoader"] as MaxNativeAdLoader
        val maxAd = session.payload as MaxAd

        val adViewBuilder = MaxNativeAdViewBinder.Builder(
            session.request?.adView?.nativeLayout ?: R.layout.ad_unified_applovin
        )
            .setTitleTextViewId(R.id.tvTitle)
            .setBodyTextViewId(R.id.tvDescription)
            .setIconImageViewId(R.id.ivIcon)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.ivOptions)
            .setCallToActionButtonId(R.id.btnCta)

        val maxNativeAdView = MaxNativeAdView(adViewBuilder.build(), activity)

        nativeAdLoader.render(maxNativeAdView, maxAd)

        NativeViewUtil.bindAction(maxNativeAdView, SessionClickHandler(session, 0))
        // The ad is destroyed once the view is detached, so it is released with the view's
        // lifetime.
        NativeViewUtil.bindDetachAction(maxNativeAdView) { nativeAdLoader.destroy(maxAd) }
        return maxNativeAdView
    }

    override fun type() = AdType.NATIVE

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
