/*
 * Sets up logging, Firebase, debug mode and ads as an androidx.startup initializer that runs after
 * BasketContext. create records version and context on HakiApp, decides debug mode through
 * hakiTestDevice, and then builds an AdManager. For that, it reads unit ids from remote config or
 * the fallback, fills one AdUnitSet each for AdMob and AppLovin through AdFactory, and attaches
 * consent and tracker modules. HakiApp.instance serves as activity lifecycle callback, process
 * lifecycle observer and module host, and its init runs only after its modules are added. The
 * final steps run only when the Application is a MainApplication.
 */
package dev.norletor.haki.system

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer

import ca.AdManager

import com.airbnb.epoxy.Carousel
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.wp3.MainApplication
import com.wp3.features.wallpaper.WallpaperStarter

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.factory.AdFactory
import dev.norletor.haki.ads.factory.AdUnitSet
import dev.norletor.haki.ads.factory.HakiAppOpen
import dev.norletor.haki.ads.factory.HakiBanner
import dev.norletor.haki.ads.factory.HakiBannerCollapsible
import dev.norletor.haki.ads.factory.HakiBannerRectangle
import dev.norletor.haki.ads.factory.HakiInterstitial
import dev.norletor.haki.ads.factory.HakiNative
import dev.norletor.haki.ads.factory.HakiRewarded
import dev.norletor.haki.ads.factory.HakiRewardedInterstitial
import dev.norletor.haki.basket.BasketContext

import ia.ActivityTracker
import ia.ForegroundModule
import ia.LogTree
import ia.StartupModule

import ja.ConfigDefaults
import ja.ConfigHolder
import ja.ConfigureTask
import ja.TestDevices

import ka.Defaults

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import la.launch

import o9.HakiApp

import timber.log.Timber

import b9.Flags

import fa.Reporter

class HakiInitializer : Initializer<Unit> {

    /**
     * getPackageInfo is called for this app's own package, and a NameNotFoundException propagates
     * out of create uncaught.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun create(context: Context) {
        // androidx.startup passes the application context here, so the cast holds in normal
        // startup; any other context would throw ClassCastException.
        val context = context as Application

        // Uprooting first leaves LogTree as the only Timber tree, even if create runs twice in one
        // process.
        Timber.uprootAll()
        Timber.plant(LogTree())

        Log.i("Init", "Init Application Haki")

        // Computed once here and reused at the end to gate the MainApplication-only steps.
        val isMainApplication = context is MainApplication

        FirebaseApp.initializeApp(context)

        val hakiApp = HakiApp.instance
        val packageManager = context.packageManager
        // From API 28 the signing certificates flag is requested, and below that no flags are
        // passed; only versionName is read from the result.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            packageManager.getPackageInfo(context.packageName, 0)
        }
        HakiApp.version = packageInfo.versionName
        HakiApp.appContext = context.applicationContext

        // Debug state is settled here, before any ad objects are built.
        hakiTestDevice(context)

        Reporter.logger.listeners.add(hakiApp)

        // Only read for its class initialization
        Defaults.value

        // The listener is empty, so the installation id fetch is only started, and its result or
        // failure is ignored.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { }

        // This is the same object as hakiApp, named here for its role as lifecycle host.
        val lifecycle = HakiApp.instance

        context.registerActivityLifecycleCallbacks(lifecycle)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycle)

        val adFactory: AdFactory

        // AdManager.instance is published before the factory and modules are set, so any reader
        // during this block sees a partly built manager.
        AdManager().also {
            AdManager.instance = it

            // Firebase Test Lab sets the system setting firebase.test.lab to "true". The manager
            // is then disabled but still fully built and registered.
            if (isRunningInTestLab(context)) {
                it.enabled = false
                it.logger.w("HakiAdManager is running in TestLab")
            }

            adFactory = AdFactory().also { adFactory ->
                // Only read for its class initialization
                ConfigDefaults.config

                // Remote unit ids are used when present, and otherwise requireUnitConfig supplies
                // the fallback set.
                val unitConfigs = ConfigHolder.instance.remoteConfig.units ?: ConfigHolder.instance.fallbackConfig.requireUnitConfig()

                val admobUnitsConfig = unitConfigs.admob
                val applovinUnitsConfig = unitConfigs.applovin

                // The inner it is the AdUnitSet and shadows the AdManager it, and each ad is
                // created from the same factory being filled.
                val admobUnits = AdUnitSet(Network.ADMOB)
                    .also {
                        it.interstitial = adFactory.create<HakiInterstitial>(AdType.INTERSTITIAL, admobUnitsConfig.interstitial)
                        it.rewarded = adFactory.create<HakiRewarded>(AdType.REWARDED, admobUnitsConfig.rewarded)
                        it.rewardedInterstitial = adFactory.create<HakiRewardedInterstitial>(AdType.REWARDED_INTERSTITIAL, admobUnitsConfig.rewardedInterstitial)
                        it.appOpen = adFactory.create<HakiAppOpen>(AdType.APP_OPEN, admobUnitsConfig.appOpen)
                        it.banner = adFactory.create<HakiBanner>(AdType.BANNER, admobUnitsConfig.banner)
                        it.bannerRectangle = adFactory.create<HakiBannerRectangle>(AdType.BANNER_RECTANGLE, admobUnitsConfig.bannerRectangle)
                        // Both collapsible positions share the single bannerCollapsible unit and
                        // differ only in AdType; the AppLovin set below does the same.
                        it.bannerCollapsibleBottom = adFactory.create<HakiBannerCollapsible>(AdType.BANNER_COLLAPSIBLE_BOTTOM, admobUnitsConfig.bannerCollapsible)
                        it.bannerCollapsibleTop = adFactory.create<HakiBannerCollapsible>(AdType.BANNER_COLLAPSIBLE_TOP, admobUnitsConfig.bannerCollapsible)
                        it.native = adFactory.create<HakiNative>(AdType.NATIVE, admobUnitsConfig.native)
                    }

                val applovinUnits = AdUnitSet(Network.APPLOVIN)
                    .also {
                        it.interstitial = adFactory.create<HakiInterstitial>(AdType.INTERSTITIAL, applovinUnitsConfig.interstitial)
                        it.rewarded = adFactory.create<HakiRewarded>(AdType.REWARDED, applovinUnitsConfig.rewarded)
                        it.rewardedInterstitial = adFactory.create<HakiRewardedInterstitial>(AdType.REWARDED_INTERSTITIAL, applovinUnitsConfig.rewardedInterstitial)
                        it.appOpen = adFactory.create<HakiAppOpen>(AdType.APP_OPEN, applovinUnitsConfig.appOpen)
                        it.banner = adFactory.create<HakiBanner>(AdType.BANNER, applovinUnitsConfig.banner)
                        it.bannerRectangle = adFactory.create<HakiBannerRectangle>(AdType.BANNER_RECTANGLE, applovinUnitsConfig.bannerRectangle)
                        it.bannerCollapsibleBottom = adFactory.create<HakiBannerCollapsible>(AdType.BANNER_COLLAPSIBLE_BOTTOM, applovinUnitsConfig.bannerCollapsible)
                        it.bannerCollapsibleTop = adFactory.create<HakiBannerCollapsible>(AdType.BANNER_COLLAPSIBLE_TOP, applovinUnitsConfig.bannerCollapsible)
                        it.native = adFactory.create<HakiNative>(AdType.NATIVE, applovinUnitsConfig.native)
                    }

                // AdMob units enter the registry first, then AppLovin.
                adFactory.registry.add(admobUnits)
                adFactory.registry.add(applovinUnits)
            }

            it.adFactory = adFactory
            // The consent module is added before the tracker, and the tracker is switched on even
            // when the manager was disabled for Test Lab.
            it.consentModule = da.ConsentModule(context)
                .also { module -> it.addModule(module) }

            it.trackerModule = ca.AdTracker()
                .also { module ->
                    module.enabled = true
                    it.addModule(module)
                }

            // trimIndent drops the blank first and last lines and the shared leading spaces, so
            // the banner prints as three flush-left lines.
            it.logger.i(
                ("\n" +
                    "                        HakiAdManager initialized\n" +
                    "                        --\n" +
                    "                        debug: ${HakiApp.instance.debug()}\n" +
                    "                        --\n" +
                    "                    ").trimIndent()
            )

            // Modules are added in the order AdManager, ForegroundModule, StartupModule before
            // init. ActivityTracker is added only later, after init has run.
            lifecycle.addModule(it)
            lifecycle.addModule(ForegroundModule())
            lifecycle.addModule(StartupModule())
            lifecycle.init(context)
        }

        if (isMainApplication) {
            // This cast cannot fail, because isMainApplication already checked the type.
            MainApplication.instance = context as MainApplication

            // Passing null clears Epoxy's global default snap helper, so carousels do not snap
            // unless a view sets its own.
            Carousel.setDefaultGlobalSnapHelperFactory(null)

            HakiApp.configure()

            lifecycle.addModule(ActivityTracker.instance)

            Flags.instance.also {
                // The "all" topic subscription is requested only while cachedFlag is false, its
                // completion is ignored, and nothing here sets the flag.
                if (!it.cachedFlag) {
                    FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener { }
                }
            }
        }
    }

    /**
     * Settings.System.getString returns null when the key is absent, and "true".equals(null) is
     * false, so only an exact "true" counts.
     */
    private fun isRunningInTestLab(context: Application) = "true".equals(
        Settings.System.getString(context.contentResolver, "firebase.test.lab")
    )

    @Suppress("CognitiveComplexMethod")
    private fun hakiTestDevice(
        context: Application,
    ) {
        // The first matching source wins: an already set debugFlag, a debuggable build, a known
        // test device, and lastly a query to another app's provider. Each of the first three calls
        // setDebug, while the last does so only when the provider answers true and the device is
        // not yet marked.
        TestDevices.instance.also { testDevices ->
            val setDebug = WallpaperStarter(context)

            when {
                // When the flag is already true, it is neither set again nor logged.
                testDevices.debugFlag.get() -> setDebug.invoke()
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 -> {
                    testDevices.debugFlag.set(true)
                    testDevices.logger.i("context.isDebuggable -> true")
                    setDebug.invoke()
                }

                testDevices.isTestDevice -> {
                    testDevices.debugFlag.set(true)
                    testDevices.logger.i("isHakiTestDevice -> true")
                    setDebug.invoke()
                }

                else -> {
                    HakiApp.runFaulty(testDevices) {
                        // A null Bundle falls back to false through the elvis, and a missing key
                        // reads as false through getBoolean. If no provider holds that authority,
                        // call throws, and that exception is left to runFaulty.
                        val debug = context.contentResolver
                            .call(Uri.parse("content://dev.norletor.haki"), "debug", null, null)
                            ?.getBoolean("debug") ?: false

                        if (debug) {
                            testDevices.debugFlag.set(true)
                            testDevices.logger.i("Haki App installed on device: debug -> true")

                            if (!testDevices.isTestDevice) {
                                testDevices.isTestDevice = true
                                setDebug.invoke()
                            }
                        }
                    }

                    // ConfigureTask runs only in this fallback branch, whatever the provider
                    // answered, on the IO dispatcher in a fresh scope that create does not wait
                    // for.
                    launch(CoroutineScope(Dispatchers.IO), ConfigureTask(context, setDebug))
                }
            }
        }
    }

    /**
     * androidx.startup runs BasketContext's initializer first, so it completes before create
     * starts.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(BasketContext::class.java)
    }
}
