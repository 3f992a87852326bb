/*
 * Loads an AppLovin MAX banner for a request and hands back that same view when the ad is shown.
 * loadAd resolves an Activity, first from the request's view context and then from PluginManager.
 * It builds the MaxAdView, stores it as the session payload, attaches click, load and revenue
 * listeners, and starts loading. createView only casts that payload, so it relies on loadAd having
 * run for the same session.
 */
package applovin.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.HakiAdManager
import util.ContextUtils as ContextUtil
import util.NativeViewUtil
import app.observers.PluginManager
import applovin.adapter.AdViewLoadListener as BannerListener
import com.applovin.sdk.AppLovinSdkUtils
import app.wallpaper.listeners.AdLoadCallback
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.RevenueListener as AdRevenueListener
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.BannerAd
import app.wallpaper.listeners.AdStatus
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.applovin.mediation.ads.MaxAdView

/**
 * Adapter for AppLovin Banner Ads
 */
open class AppLovinBannerAdapter(placementId: String) : BaseAdapter(placementId), BannerAd {

    final override fun getNetwork() = Network.APPLOVIN
    override fun type() = AdType.BANNER

    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun loadAd(request: AdRequestConfig, callback: AdLoadCallback) {
        // Create session
        val session = AdSession(this, callback)
        session.request = request
        // The request's view may be absent or not hosted in an Activity; either case yields null
        // here.
        var activity = request.adView?.context?.let { ContextUtil.findActivity(it) }
        if (activity == null) {
            activity = PluginManager.getActivity()
        }

        // With no Activity from either source, loading stops, the session is marked
        // ACTIVITY_KILLED and the callback's onAdOpened receives it.
        if (activity == null) {
            session.state = AdStatus.ACTIVITY_KILLED
            callback.onAdOpened(session)
            return
        }

        // MaxAdView needs an Activity, so the view is created while loading and kept on the session
        val adView = createAdView(activity)
        session.payload = adView

        val manager = ViewClickHandler(session, 0)
        NativeViewUtil.bindAction(adView, manager)

        adView.setListener(BannerListener(session, callback))
        adView.setRevenueListener(AdRevenueListener(session))

        adView.loadAd()
    }

    final override fun createView(activity: Activity, session: AdSession): View {
        // Returns the MaxAdView created in loadAd; the activity argument is not used.
        return session.payload as View
    }

    open fun createAdView(activity: Activity): com.applovin.mediation.ads.MaxAdView {
        val adView = MaxAdView(unitId, activity)
        // The height is a fixed 50 dp, converted to pixels for this activity's density, and the
        // width fills the parent.
        val heightPx = AppLovinSdkUtils.dpToPx(activity, 50)
        adView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )
        return adView
    }
}
