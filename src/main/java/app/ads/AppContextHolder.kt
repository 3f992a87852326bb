/*
 * Gives the app its application object and one shared click path. Every click helper here ends in
 * handleClickWithParams. That method fills an EventParams through the caller's lambda and logs the
 * event with its bundle. It then either calls back at once or loads the placement's ad on the
 * current activity. AppStatics.context must be set before any getter here runs.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics.HakiLog
import app.observers.PluginManager
import app.params.EventParams
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import haki.config.AdDefaults

/**
 * The app's context, and the click facade the screens call: log the event, show the placement's
 * full-screen ad when an ad type is given, then run the callback with the ad's session.
 */
object AppContextHolder {
    /**
     * Throws instead of returning null when AppStatics.context is unset or is not an
     * AdsApplication, so a call made before start-up fails at once.
     */
    @JvmStatic
    fun getAppContext(): AdsApplication = AppStatics.context as? AdsApplication ?: throw IllegalStateException("Haki has not been initialized.")

    @JvmStatic
    fun getAdsApplication(): AdsApplication = getAppContext()

    @JvmStatic
    fun defaultNetwork(): Network = AdDefaults.haki_mediation

    /**
     * Logs [event] with [params]; with an [adType] the placement [event] is created and run on
     * the current activity, and [callback] gets its session once the ad is done (dismissed,
     * failed or skipped). Without an ad type the callback runs at once with an empty session.
     */
    @JvmStatic
    @JvmOverloads
    fun handleClickWithParams(
        event: String,
        adType: AdType? = null,
        params: ((EventParams) -> Unit)? = null,
        callback: (AdSession) -> Unit,
    ) {
        val eventParams = EventParams()
        // The lambda runs before logging, so anything it puts into the params is in the logged
        // bundle.
        params?.invoke(eventParams)
        HakiLog.logEvent(event, null, eventParams.bundle)
        if (adType == null) {
            callback(AdSession(null))
            return
        }
        // This may be null when no activity is current; it is passed to load as it is.
        val activity: Activity? = PluginManager.getActivity()
        val ad = HakiAdManager.createAd(event, adType)
        // The empty listener object keeps all of the interface's default members, so the caller
        // gets the outcome only through callback.
        ad.load(activity, AdRequestConfig(null, 0L, null, null, 23), object : AdLoadListener {}, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun handleClick(event: String, adType: AdType? = null, callback: (AdSession) -> Unit) =
        handleClickWithParams(event, adType, null, callback)

    /** Logs a click event and runs [callback]; an [adType] shows that ad first. */
    @JvmStatic
    @JvmOverloads
    fun trackClick(event: String, adType: AdType? = null, callback: (AdSession) -> Unit) =
        handleClickWithParams(event, adType, null, callback)

    /**
     * This takes the same path as handleClick. Kotlin tells it apart from the Bundle overload
     * below by argument types, so passing a Bundle instead of an ad type and callback only logs.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, adType: AdType? = null, callback: (AdSession) -> Unit) =
        handleClickWithParams(event, adType, null, callback)

    /** Sends [event] with [bundle] and nothing else. */
    @JvmStatic
    fun logEvent(event: String, bundle: Bundle) = HakiLog.logEvent(event, null, bundle)
}
