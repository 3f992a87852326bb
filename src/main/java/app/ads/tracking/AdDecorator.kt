/*
 * Decorates a wrapped ad so its loads and events reach analytics. Each load points
 * callbackHolder's callback at a report named by the placement id. For fullscreen or empty ads it
 * also reports the placement's "sc" segment. It then calls AdWrapper.load with an
 * AdAnalyticsListener holding this decorator, merged beside the caller's listener. buildAndReport
 * gathers placement and ad details, the current connection, and result's state, error and revenue
 * into one event for LogRegistry.report.
 */
package app.ads.tracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.core.AdCallbacks
import app.ads.show.CompletionCallback
import app.analytics.LogRegistry
import app.analytics.Logger
import app.params.EventParams
import app.utils.AdUtils as ListenerProxy
import app.ads.AppContextHolder
import app.support.ConnectionKind
import app.wallpaper.listeners.AdLoadListener as AdListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.AdmobRevenue
import app.wallpaper.listeners.ApplovinRevenue
import com.wp3.features.ContentRequest
import app.ads.placement.PlacementRequest
import timber.log.Timber

class AdDecorator(
    placement: PlacementRequest,
    ad: AdDecoratorSecond
) : AdWrapper(placement, ad) {

    override val log: Timber.Tree by Logger("AdTrackingInterceptor")

    val callbackHolder = ContentRequest(22)
    /**
     * Read only by buildAndReport for the error and revenue fields. While it is null they come out
     * as "null|null", with value 0.0 in USD.
     */
    var result: AdSession? = null

    override fun load(
        context: Context?,
        request: AdRequestConfig,
        listener: AdListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // Set again on every load, so the callback reports an event named after this placement's
        // id.
        callbackHolder.callback = { buildAndReport(placement.id, AdCallbacks(10)) }
        if (ad.type().isFullscreen() || isEmpty) {
            // First "_"-separated part of the placement id that starts with "sc"
            val segment = placement.id.split("_").firstOrNull { it.startsWith("sc") }
            // Ids with no such segment report nothing; for example "home_sc12_top" reports "sc12",
            // while "banner_main" is skipped.
            if (segment != null) {
                LogRegistry.reportPlacement(segment, placement.id, 4)
            }
        }
        // onCompleted is likewise wrapped together with this decorator before the wrapped ad
        // receives it.
        super.load(
            context,
            request,
            ListenerProxy.merge(listener, arrayOf<AdListener>(AdAnalyticsListener(this)), AdCallbacks(2)),
            CompletionCallback(5, onCompleted, this)
        )
    }

    companion object {
        @JvmStatic
        fun reportEvent(decorator: AdDecorator, eventName: String) {
            decorator.buildAndReport(eventName, AdCallbacks(10))
        }

        /** The event [eventName] of [decorator]'s placement (the name the listeners call). */
        @JvmStatic
        fun logEvent(decorator: AdDecorator, eventName: String) = reportEvent(decorator, eventName)
    }

    /** True for Google's published test ad units, whose impressions count as test traffic. */
    fun isTestAd(): Boolean = getId().startsWith("ca-app-pub-3940256099942544")

    fun buildAndReport(eventName: String, block: (EventParams) -> Unit) {
        val params = EventParams()
        // Every parameter value is a "label: value" string, with multiple parts joined by "|".
        params.put("custom_value_30", "placementId: ${placement.id}")
        params.put(
            "custom_value_29",
            "placementType: ${placement.typeField.value.name}|${placement.unitIdField.value}|${placement.enableField.value}"
        )
        params.put(
            "custom_value_28",
            "placementFrequency: ${placement.frequencyField.value}"
        )
        params.put("custom_value_27", "adType: ${ad.type()}|${ad.getId()}")
        params.put("custom_value_26", "adUnit: ${ad.getNetwork()}|${ad.getId()}")
        params.put("custom_value_25", "adUnit: ${ad.getNetwork()}|${ad.getId()}")

        val manager = AppContextHolder.getAppContext().getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        val connection = if (activeNetwork == null) {
            ConnectionKind.DISCONNECTED
        } else {
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            when {
                networkCapabilities == null -> ConnectionKind.DISCONNECTED
                // A network needs both the internet and validated capabilities to count as
                // connected; otherwise it is reported as DISCONNECTED.
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> ConnectionKind.DISCONNECTED
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> ConnectionKind.DISCONNECTED
                // Wi-Fi is tested before cellular, so a network carrying both transports reports
                // CONNECTED_WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionKind.CONNECTED_WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionKind.CONNECTED_CELLULAR
                else -> ConnectionKind.CONNECTED
            }
        }
        params.put("custom_value_24", "internet: $connection")
        // Both error fields share the state ordinal; page_location carries the error message
        // instead.
        params.put("custom_value_23", "errorCode: ${result?.state?.ordinal}|${result?.state?.name}")
        params.put("page_location", "error: ${result?.state?.ordinal}|${result?.error?.message}")

        val bundle = params.bundle
        // AdMob revenue arrives in micros, so 1500000 becomes 1.5; AppLovin revenue is used as is.
        bundle.putDouble("value", when (val revenue = result?.revenue) {
            is AdmobRevenue -> revenue.adValue.valueMicros / 1000000.0
            is ApplovinRevenue -> revenue.maxAd.revenue
            else -> 0.0
        })
        // Only AdMob supplies a currency code; AppLovin and missing revenue both report "USD".
        val currency = when (val revenue = result?.revenue) {
            is AdmobRevenue -> revenue.adValue.currencyCode
            else -> "USD"
        }
        params.put("currency", currency)
        // The caller's block runs after all standard fields are set, just before the report.
        block(params)
        LogRegistry.report(eventName, null, bundle)
    }
}
