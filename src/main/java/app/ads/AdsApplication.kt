/*
 * Builds the app's ad setup and registers the application context. createAdFactory creates one
 * PlacementFactoryEntry for Network.ADMOB and one for Network.APPLOVIN, fills each with nine
 * wrappers made through AdFactory.createAd from unit IDs in the supplied AdDefaults, and returns
 * an AdFactory over both entries in that order. The AdMob entry swaps in hard-coded unit IDs when
 * the test-ad check passes, while AppLovin always uses the config values. In each entry the banner
 * slot is set before the adaptive, rectangle and collapsible banners because those wrappers take
 * it as their second argument. onCreate stores applicationContext in AppStatics.context.
 */
package app.ads

import android.app.Application
import ads.mediation.AdFactory
import ads.mediation.AppOpenAdWrapper
import ads.mediation.BannerAdWrapper
import ads.mediation.BannerAdaptiveAdWrapper
import ads.mediation.BannerAdaptiveRectangleAdWrapper
import ads.mediation.BannerCollapsibleAdWrapper
import ads.mediation.InterstitialAdWrapper
import ads.mediation.NativeAdWrapper
import ads.mediation.PlacementFactoryEntry
import ads.mediation.RewardedAdWrapper
import app.utils.DeviceUtils as ManifestUtil
import app.analytics.LogExtensions
import app.analytics.Logger
import app.wallpaper.listeners.AppOpenAd
import app.wallpaper.listeners.BannerAd
import app.wallpaper.listeners.BannerAdaptive
import app.wallpaper.listeners.BannerAdaptiveRectangleAd
import app.wallpaper.listeners.BannerCollapsibleAd
import app.wallpaper.listeners.Interstitial
import app.wallpaper.listeners.NativeAd2
import app.wallpaper.listeners.Rewarded
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import haki.config.AdDefaults
import timber.log.Timber

abstract class AdsApplication : Application() {
    /**
     * Logger("HakiApplication") supplies this Timber tree through property delegation, and it is
     * passed to every LogExtensions call below.
     */
    val log: Timber.Tree by Logger("HakiApplication")
    
    /**
     * Tạo AdFactory từ config của app (AndroidManifest, Remote Config, v.v.)
     */
    fun createAdFactory(networkConfig: AdDefaults): AdFactory {
        LogExtensions.logDebug("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)
        // Collects one entry per network; AdMob is added first and AppLovin last, which the logs
        // after each block rely on through first() and last().
        val placementList = mutableListOf<PlacementFactoryEntry>()

        // Both checks must pass: isDebuggable on the context from AppContextHolder, then the
        // com.android.haki.TEST_ADS meta-data lookup on this application with true as its last
        // argument, which && runs only when the first is true; if either is false, every AdMob
        // slot takes its unit ID from networkConfig.
        val isTestAd =
            ManifestUtil.isDebuggable(AppContextHolder.getAppContext()) &&
                    ManifestUtil.getMetaData(this, "com.android.haki.TEST_ADS", true)
        val adMobPlacement =
            PlacementFactoryEntry(Network.ADMOB).apply {
                // Each createAd result is cast to the slot's interface, so a factory returning
                // another type fails here with ClassCastException; interstitial, rewarded,
                // app-open and native wrappers get null as their second argument.
                interstitial =
                    InterstitialAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.INTERSTITIAL,
                            if (isTestAd) "ca-app-pub-3940256099942544/1033173712" else networkConfig.interstitialAdmob
                        ) as Interstitial, null
                    )
                rewarded =
                    RewardedAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.REWARDED,
                            if (isTestAd) "ca-app-pub-3940256099942544/5224354917" else networkConfig.rewardedAdmob
                        ) as Rewarded, null
                    )
                appOpen =
                    AppOpenAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.APP_OPEN,
                            if (isTestAd) "ca-app-pub-3940256099942544/9257395921" else networkConfig.appOpenAdmob
                        ) as AppOpenAd, null
                    )
                // Assigned before the banner variants because, inside apply, the banner they
                // receive reads this property; moving it later would hand those wrappers whatever
                // the entry held before.
                banner =
                    BannerAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.BANNER,
                            if (isTestAd) "ca-app-pub-3940256099942544/6300978111" else networkConfig.bannerAdmob
                        ) as BannerAd, null
                    )
                // Passes the entry's banner wrapper as second argument, as do the rectangle and
                // both collapsible wrappers.
                bannerAdaptive =
                    BannerAdaptiveAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.BANNER_ADAPTIVE,
                            if (isTestAd) "ca-app-pub-3940256099942544/9214589741" else networkConfig.adaptiveBannerAdmob
                        ) as BannerAdaptive, banner
                    )
                // Uses the same adaptiveBannerAdmob ID and the same test ID as bannerAdaptive,
                // differing only in AdType.
                bannerAdaptiveRectangle =
                    BannerAdaptiveRectangleAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.BANNER_ADAPTIVE_RECTANGLE,
                            if (isTestAd) "ca-app-pub-3940256099942544/9214589741" else networkConfig.adaptiveBannerAdmob
                        ) as BannerAdaptiveRectangleAd, banner
                    )
                // Bottom and top collapsible banners share collapsibleBannerAdmob and one test ID;
                // only the AdType tells them apart.
                bannerCollapsibleBottom =
                    BannerCollapsibleAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.BANNER_COLLAPSIBLE_BOTTOM,
                            if (isTestAd) "ca-app-pub-3940256099942544/2014213617" else networkConfig.collapsibleBannerAdmob
                        ) as BannerCollapsibleAd, banner
                    )
                bannerCollapsibleTop =
                    BannerCollapsibleAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.BANNER_COLLAPSIBLE_TOP,
                            if (isTestAd) "ca-app-pub-3940256099942544/2014213617" else networkConfig.collapsibleBannerAdmob
                        ) as BannerCollapsibleAd, banner
                    )
                nativeAd =
                    NativeAdWrapper(
                        AdFactory.createAd(
                            Network.ADMOB,
                            AdType.NATIVE,
                            if (isTestAd) "ca-app-pub-3940256099942544/2247696110" else networkConfig.nativeAdmob
                        ) as NativeAd2, null
                    )
            }
        // An exception from any createAd call or cast propagates out of createAdFactory, so no
        // partial AdFactory is returned.
        placementList.add(adMobPlacement)
        LogExtensions.logInfo("Tạo AdFactory admob thành công", log)
        // first() here is the AdMob entry, since it is the only element so far.
        LogExtensions.logWarn("Tạo AdFactory admob thành công ${placementList.first()}", log)

        // Mirrors the AdMob block slot for slot, but always reads IDs from networkConfig, with no
        // test-ad branch.
        val applovinPlacement =
            PlacementFactoryEntry(Network.APPLOVIN).apply {
                interstitial =
                    InterstitialAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.INTERSTITIAL,
                            networkConfig.interstitialApplovin
                        ) as Interstitial, null
                    )
                rewarded =
                    RewardedAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.REWARDED,
                            networkConfig.rewardedApplovin
                        ) as Rewarded, null
                    )
                appOpen =
                    AppOpenAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.APP_OPEN,
                            networkConfig.appOpenApplovin
                        ) as AppOpenAd, null
                    )
                // As in the AdMob entry, this banner must be set before the four banner variants
                // that take it.
                banner =
                    BannerAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.BANNER,
                            networkConfig.bannerApplovin
                        ) as BannerAd, null
                    )
                bannerAdaptive =
                    BannerAdaptiveAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.BANNER_ADAPTIVE,
                            networkConfig.adaptiveBannerApplovin
                        ) as BannerAdaptive, banner
                    )
                bannerAdaptiveRectangle =
                    BannerAdaptiveRectangleAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.BANNER_ADAPTIVE_RECTANGLE,
                            networkConfig.adaptiveBannerApplovin
                        ) as BannerAdaptiveRectangleAd, banner
                    )
                bannerCollapsibleBottom =
                    BannerCollapsibleAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.BANNER_COLLAPSIBLE_BOTTOM,
                            networkConfig.collapsibleBannerApplovin
                        ) as BannerCollapsibleAd, banner
                    )
                bannerCollapsibleTop =
                    BannerCollapsibleAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.BANNER_COLLAPSIBLE_TOP,
                            networkConfig.collapsibleBannerApplovin
                        ) as BannerCollapsibleAd, banner
                    )
                nativeAd =
                    NativeAdWrapper(
                        AdFactory.createAd(
                            Network.APPLOVIN,
                            AdType.NATIVE,
                            networkConfig.nativeApplovin
                        ) as NativeAd2, null
                    )
            }
        placementList.add(applovinPlacement)
        LogExtensions.logInfo("Tạo AdFactory applovin thành công", log)
        // last() is the AppLovin entry just added.
        LogExtensions.logWarn("Tạo AdFactory applovin thành công ${placementList.last()}", log)
        // The returned factory receives the list in insertion order, AdMob then AppLovin.
        return AdFactory(placementList)
    }

    override fun onCreate() {
        super.onCreate()
        // Readers of AppStatics.context get this value only once this onCreate has run; anything
        // reading it earlier sees whatever it held before.
        AppStatics.context = applicationContext
    }
}
