/*
 * Holds the ad defaults: which mediation network to use and one ad unit id per format for each of
 * the two networks, each kept as a remote-config preference. Every default is computed once, when
 * AdDefaults is first touched, from the application returned by
 * HakiConfig.getInitializedContext(). HakiConfig must therefore be able to supply that context
 * before anything here is read. The init block hands the store a lambda yielding this object, and
 * the aliases at the end expose the current values under shorter names.
 */
package haki.config

import app.defaults.RemoteDefaults
import app.remoteconfig.RemoteConfigStore
import com.android.haki.ads.base.Network

object AdDefaults {

    /**
     * Kotlin runs initializers in declaration order, so this registration happens before any
     * default below is computed.
     */
    init {
        // Registers this holder with the remote config store
        RemoteConfigStore.holders.add { AdDefaults }
    }

    /**
     * The default is computed once, from the first configured locale, when AdDefaults is first
     * accessed; a later change of device locale does not recompute it.
     */
    var haki_mediation by ObjectPref<Network>("haki_mediation", defaultValue = run {
        val context = HakiConfig.getInitializedContext()
        val local = context.resources.configuration.locales[0]
        logInfo("Hiện tại locale: $local", context.isLogEnabled())
        // Only language and country are compared, each lowercased. ru_RU and en_RU give APPLOVIN
        // because one of the two is "ru", ru_UA gives APPLOVIN from the language alone, and en_US
        // gives ADMOB.
        val environment = if (local.language.lowercase() != "ru") {
            if (local.country.lowercase() != "ru") {
                Network.ADMOB
            } else {
                Network.APPLOVIN
            }
        } else {
            Network.APPLOVIN
        }

        logInfo("Mediation local: $environment", context.isLogEnabled())
        environment
    })

    /**
     * Each unit id default is whatever RemoteDefaults.get returns for the same key as the
     * preference, given the application context and the literal as its last argument. The two key
     * strings must stay identical, because the one name serves both as the stored key and as the
     * lookup key.
     */
    var haki_admob_interstitial_default by StringPref(
        key = "haki_admob_interstitial_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_interstitial_default",
            "ca-app-pub-3940256099942544/1033173712"
        )
    )
    var haki_admob_app_open_default by StringPref(
        key = "haki_admob_app_open_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_app_open_default",
            "ca-app-pub-3940256099942544/9257395921"
        )
    )
    var haki_admob_rewarded_default by StringPref(
        key = "haki_admob_rewarded_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_rewarded_default",
            "ca-app-pub-3940256099942544/5224354917"
        )
    )
    var haki_admob_banner_default by StringPref(
        key = "haki_admob_banner_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_banner_default",
            "ca-app-pub-3940256099942544/6300978111"
        )
    )
    var haki_admob_banner_adaptive_default by StringPref(
        key = "haki_admob_banner_adaptive_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_banner_adaptive_default",
            "ca-app-pub-3940256099942544/9214589741"
        )
    )
    var haki_admob_banner_collapsible_default by StringPref(
        key = "haki_admob_banner_collapsible_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_banner_collapsible_default",
            "ca-app-pub-3940256099942544/2014213617"
        )
    )
    var haki_admob_native_default by StringPref(
        key = "haki_admob_native_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_admob_native_default",
            "ca-app-pub-3940256099942544/2247696110"
        )
    )
    /**
     * The seven AppLovin entries mirror the seven AdMob ones key for key, with only the network
     * part of each key changed.
     */
    var haki_applovin_interstitial_default by StringPref(
        key = "haki_applovin_interstitial_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_interstitial_default",
            "APPLOVIN_INTERSTITIAL_AD_UNIT_ID"
        )
    )
    var haki_applovin_app_open_default by StringPref(
        key = "haki_applovin_app_open_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_app_open_default",
            "APPLOVIN_APP_OPEN_AD_UNIT_ID"
        )
    )
    var haki_applovin_rewarded_default by StringPref(
        key = "haki_applovin_rewarded_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_rewarded_default",
            "APPLOVIN_REWARDED_AD_UNIT_ID"
        )
    )
    var haki_applovin_banner_default by StringPref(
        key = "haki_applovin_banner_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_banner_default",
            "APPLOVIN_BANNER_AD_UNIT_ID"
        )
    )
    /**
     * The banner, adaptive-banner and collapsible-banner AppLovin entries pass the same last
     * argument and differ only in their key.
     */
    var haki_applovin_banner_adaptive_default by StringPref(
        key = "haki_applovin_banner_adaptive_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_banner_adaptive_default",
            "APPLOVIN_BANNER_AD_UNIT_ID"
        )
    )
    var haki_applovin_banner_collapsible_default by StringPref(
        key = "haki_applovin_banner_collapsible_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_banner_collapsible_default",
            "APPLOVIN_BANNER_AD_UNIT_ID"
        )
    )
    var haki_applovin_native_default by StringPref(
        key = "haki_applovin_native_default",
        defaultValue = RemoteDefaults.get(
            HakiConfig.getInitializedContext(),
            "haki_applovin_native_default",
            "APPLOVIN_NATIVE_AD_UNIT_ID"
        )
    )

    // The unit ids under the names the ad factory reads them.
    val interstitialAdmob get() = haki_admob_interstitial_default
    /**
     * Each alias is a getter with no backing field, so it re-reads its delegated preference on
     * every access instead of caching the value seen at startup.
     */
    val appOpenAdmob get() = haki_admob_app_open_default
    val rewardedAdmob get() = haki_admob_rewarded_default
    val bannerAdmob get() = haki_admob_banner_default
    val adaptiveBannerAdmob get() = haki_admob_banner_adaptive_default
    val collapsibleBannerAdmob get() = haki_admob_banner_collapsible_default
    val nativeAdmob get() = haki_admob_native_default
    val interstitialApplovin get() = haki_applovin_interstitial_default
    val appOpenApplovin get() = haki_applovin_app_open_default
    val rewardedApplovin get() = haki_applovin_rewarded_default
    val bannerApplovin get() = haki_applovin_banner_default
    val adaptiveBannerApplovin get() = haki_applovin_banner_adaptive_default
    val collapsibleBannerApplovin get() = haki_applovin_banner_collapsible_default
    val nativeApplovin get() = haki_applovin_native_default
}
