/*
 * Loads an AdMob anchored adaptive banner for a request and returns the resulting AdView through
 * the session. loadAd finds a host activity, builds an AdView sized for the current orientation
 * and stores it in session.payload. It then attaches load and paid-event listeners and starts the
 * load. createView returns the stored view, so it must run after loadAd. Subclasses can override
 * the request and the size.
 */
package ads.nativead

import util.ContextUtils
import android.app.Activity
import android.content.Context
import android.view.View
import app.wallpaper.listeners.AdLoadCallback
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.BannerAd
import app.wallpaper.listeners.RevenueListener as PaidEventListener
import app.wallpaper.listeners.AdStatus as SessionState
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.observers.PluginManager as ActivityProvider

open class AdMobBanner(adUnitId: String) : BaseNativeAd(adUnitId),
    BannerAd {

    override fun type() = AdType.BANNER

    /**
     * The default ignores the config and sends an empty request.
     */
    open fun buildAdRequest(request: AdRequestConfig): AdRequest {
        return AdRequest.Builder().build()
    }

    final override fun loadAd(request: AdRequestConfig, callback: AdLoadCallback) {
        val session = AdSession(this, callback).also { it.request = request }

        // Prefer the activity hosting the request's view, else the current one
        val activity = request.adView?.context?.let { ContextUtils.getActivity(it) }
            ?: ActivityProvider.getActivity()
        if (activity == null) {
            // Without an activity, no AdView is created or loaded, and the callback hears about it
            // at once through onAdOpened.
            session.state = SessionState.ACTIVITY_KILLED
            return callback.onAdOpened(session)
        }

        val adView = AdView(activity)
        adView.context.also {
            adView.setAdSize(getAdSize(it, request))
        }
        adView.adUnitId = unitId
        // The view is stored before the load starts, so createView can return it.
        session.payload = adView

        adView.adListener = AdMobBannerLoadListener(session, callback, adView)
        adView.onPaidEventListener = PaidEventListener(session)

        adView.loadAd(buildAdRequest(request))
    }

    final override fun createView(activity: Activity, session: AdSession): View {
        // This holds only after load has stored the AdView in session.payload; any other value throws
        // ClassCastException.
        return session.payload as AdView
    }

    /**
     * The width comes from ContextUtils.getAdWidth for the request's view, and the SDK picks the
     * height for the current orientation.
     */
    open fun getAdSize(context: Context, request: AdRequestConfig): AdSize {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context, ContextUtils.getAdWidth(
                context, request.adView
            )
        )
    }

}
