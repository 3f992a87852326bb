/*
 * Exercises the ad layer under Robolectric the way screens drive it: a banner container loaded by
 * placement, the click gate that holds an action behind an interstitial, the frequency cap, the
 * disabled switch, the network fallback for a remote placement, consent, and the app-open ad.
 * setUp resets the shared ad state (the ads manager, the last shown time, the fullscreen lock and
 * the current activity) before each test, so a value left behind by one test does not decide the
 * next. Each test moves the main looper with idle so posted callbacks and delayed loads run.
 * Fullscreen ad screens appear as dialogs and are read through ShadowDialog.
 */
package com.wp3.ads

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AppContextHolder
import app.ads.HakiAdManager
import app.ads.tracking.AdDecoratorFourth
import app.ads2.AdManager
import app.ads2.AdsManager
import app.ads2.ConsentConfig
import app.ads2.ConsentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.observers.PluginManager
import app.remoteconfig.RemoteConfigStore
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.AdStatus
import app.wallpaper.listeners.FullscreenAdBase
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.HakiAdView
import com.google.android.gms.ads.AdView
import haki.config.AdDefaults
import haki.config.HakiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ad layer as the screens use it: a banner container and the click gate with its interstitial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class HakiAdLayerTest {
    /**
     * Built fresh for each test; setUp also stores it in PluginManager._activity for code that
     * looks up the current activity.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<AdsTestApp>()
        // The host's part of the start (HakiInitializer): config, ad manager and factory, current activity.
        HakiConfig.initialize(app)
        // A new AdsManager per test, so a switch such as isEnabled = false in one test starts over
        // in the next.
        HakiAdManager.ads = AdsManager().apply { adFactory = app.createAdFactory(AdDefaults) }
        // Zero means no earlier show counts against the cap, so the first interstitial of a test
        // is free to show.
        AdDecoratorFourth.lastShownTime = 0
        // Releases the lock in case a fullscreen ad from an earlier test left it held.
        FullscreenAdBase.isShowing.unlock()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PluginManager._activity = activity
    }

    /**
     * Advances the clock by millis, running tasks due by then, then runs whatever those tasks
     * posted that is ready now; with the default 0 only ready tasks run.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bannerContainerLoadsItsAdThroughThePlacement() {
        // Placement and type are set before loadAd, which loads for this container's placement.
        val container = HakiAdView(activity).apply {
            placementId = "scHome_INLINE_Bottom"
            adType = AdType.BANNER
        }
        activity.setContentView(container)

        HakiAdView.loadAd(container)
        // Lets the load finish, so the child at index 0 changes from the loading shimmer to the
        // AdView.
        idle(100)

        val banner = container.getChildAt(0)
        assertTrue("the AdMob banner view is attached, not the loading shimmer: $banner", banner is AdView)
        assertEquals(1, (banner as AdView).childCount)
    }

    @Test
    fun clickGateRunsTheActionOnlyAfterTheInterstitialIsDismissed() {
        var result: AdSession? = null
        // result stays null until the gate calls back with the session.
        AppContextHolder.handleClick("scHome_Item_CLICK", AdType.INTERSTITIAL) { result = it }
        // Half a second of looper time lets the interstitial load and show as a dialog.
        idle(500)

        val adScreen = ShadowDialog.getLatestDialog()
        assertTrue("the interstitial is on screen", adScreen.isShowing)
        assertNull("the action waits for the ad", result)

        // Dismissing the ad screen is what releases the held action; its session reports isShown.
        adScreen.dismiss()
        idle()
        assertTrue("the action ran after the dismiss", result != null)
        assertTrue(result!!.isShown)
    }

    @Test
    fun secondInterstitialWithinTheFrequencyCapIsSkipped() {
        AppContextHolder.handleClick("scHome_Item_CLICK", AdType.INTERSTITIAL) {}
        idle(500)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // Dialogs shown so far, including the first ad; the second click must not add one.
        val shownDialogs = ShadowDialog.getShownDialogs().size

        var result: AdSession? = null
        AppContextHolder.handleClick("scHome_Item_CLICK", AdType.INTERSTITIAL) { result = it }
        idle(500)

        // The action still runs, only with this state in place of an ad, because the first show is
        // within the cap.
        assertEquals(AdStatus.SHOW_IGNORED_BY_STRATEGY, result?.state)
        assertEquals("no ad screen shows", shownDialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun disabledAdsRunTheActionAtOnceWithoutAnAd() {
        HakiAdManager.ads.isEnabled = false
        var result: AdSession? = null
        AppContextHolder.handleClick("scHome_Item_CLICK", AdType.INTERSTITIAL) { result = it }
        idle()

        // The action gets an EmptyAd.LocalDisabled and runs in a single looper pass, with no delay
        // for an ad.
        assertTrue(result?.ad is EmptyAd.LocalDisabled)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun aRemotePlacementThatNamesNoNetworkKeepsTheNetworkOfThePrimaryPlacements() {
        // As Remote Config's values are kept (HakiConfig reads them from this store).
        RemoteConfigStore.preferences().edit()
            .putString("haki_primary_placements", """{"enable":true,"placements":[{"id":"scSample_CLICK","adType":"INTERSTITIAL","enable":true,"network":"APPLOVIN"}]}""")
            .putString("scSample_CLICK", """{"id":"scSample_CLICK","adType":"INTERSTITIAL","enable":true}""")
            .commit()

        // The placement's own JSON has no "network" key, while the primary placements list gives
        // APPLOVIN for the same id, so the created ad takes APPLOVIN. commit() writes both values
        // before createAd reads them.
        assertEquals(Network.APPLOVIN, HakiAdManager.createAd("scSample_CLICK", AdType.INTERSTITIAL).network)
    }

    @Test
    fun consentIsAnsweredAndTheAdSdkStartedBeforeTheCallerGoesOn() {
        var result: ConsentResult? = null
        ConsentConfig(activity).requestConsent(activity) { result = it }
        idle()

        // One looper pass is enough: by then the callback has run, or result!! would throw.
        assertTrue("ads may be requested: $result", result!!.canRequestAds)
    }

    @Test
    fun appOpenAdShowsOnReturnToTheAppButNotAtLaunch() {
        // skipNextOpen makes the next start pass without an ad; onActivityStarted hands the
        // manager the activity to show on.
        val appOpen = AdManager(ConsentConfig(activity)).apply { skipNextOpen = true }
        appOpen.onActivityStarted(activity)
        val owner = ProcessLifecycleOwner.get()

        // The first ON_START stands for launch and uses up skipNextOpen.
        appOpen.onStateChanged(owner, Lifecycle.Event.ON_START)
        idle(500)
        assertTrue("no ad at launch", ShadowDialog.getShownDialogs().isEmpty())

        // A second ON_START stands for a return from the background, when the ad shows.
        appOpen.onStateChanged(owner, Lifecycle.Event.ON_START)
        idle(500)
        val adScreen = ShadowDialog.getLatestDialog()
        assertTrue("the app-open ad is on screen", adScreen?.isShowing == true)
        // Closes the ad screen so its dismiss handling runs inside this test.
        adScreen.dismiss()
        idle()
    }
}
