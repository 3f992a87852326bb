/*
 * Loads full-screen and banner placements through HakiAdManager, whose AdsManager is rebuilt in
 * each setUp from the test application's ad factory, and drives the Robolectric main looper so the
 * adapters' callbacks run. Each listener callback appends one string to events, so a test can
 * compare the order in which the callbacks came. show starts a load with a completion callback and
 * returns a reader of the session that callback stores, so a test can check it both before and
 * after the ad screen is dismissed. setUp first resets the process-wide ad state and then builds a
 * fresh activity.
 */
package com.wp3.ads

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.HakiAdManager
import app.ads.tracking.AdDecoratorFourth
import app.ads2.AdsManager
import app.observers.PluginManager
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import app.wallpaper.listeners.AdStatus
import app.wallpaper.listeners.ApplovinRevenue
import app.wallpaper.listeners.FullscreenAdBase
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.HakiAdView
import com.android.haki.ads.base.Network
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxAdView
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

/** The network adapters behind a placement: AppLovin MAX formats and an AdMob unit that fails to load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class AdNetworkAdaptersTest {
    private lateinit var activity: Activity
    /**
     * One entry per listener callback, in arrival order. JUnit builds a new test instance per
     * test, so the list starts empty each time.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdLoadListener {
        override fun onAdShowed(session: AdSession) { events += "showed" }
        // Records whether the paid session carries an ApplovinRevenue, so "paid:true" also checks
        // which kind of revenue was reported.
        override fun onAdPaid(session: AdSession) { events += "paid:" + (session.revenue is ApplovinRevenue) }
        override fun onAdRewarded(session: AdSession) { events += "rewarded" }
        override fun onAdDismissed(session: AdSession) { events += "dismissed" }
    }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<AdsTestApp>()
        HakiConfig.initialize(app)
        // A new AdsManager with a factory built from AdDefaults, so a placement from an earlier
        // test cannot reach this one through HakiAdManager.ads.
        HakiAdManager.ads = AdsManager().apply { adFactory = app.createAdFactory(AdDefaults) }
        // Set to 0 so that no time left by an ad shown in an earlier test stays in this
        // process-wide field.
        AdDecoratorFourth.lastShownTime = 0
        // The one-at-a-time lock is process-wide: an ad an earlier test left on screen still holds it.
        FullscreenAdBase.isShowing.unlock()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The fresh activity also goes into PluginManager._activity, which, like the fields above,
        // outlives a single test.
        PluginManager._activity = activity
    }

    /**
     * Advances the clock by millis and runs the tasks that come due; idle() then runs whatever
     * those tasks posted for the current time.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Loads and shows a full-screen placement on [network]; returns the session handed back when it is done. */
    private fun show(type: AdType, network: Network, unitId: String): () -> AdSession? {
        var result: AdSession? = null
        // The completion lambda only stores the session. idle(500) then gives the load and show
        // half a second of looper time.
        HakiAdManager.createAd("scTest_CLICK", type, network = network, unitId = unitId)
            .load(activity, AdRequestConfig(null, 0L, null, null, 23), listener) { result = it }
        idle(500)
        // A reader rather than the value, because result is set later, when the placement
        // finishes.
        return { result }
    }

    @Test
    fun appLovinInterstitialShowsAndReportsEachStepToTheListener() {
        val result = show(AdType.INTERSTITIAL, Network.APPLOVIN, "max-interstitial")
        // The interstitial appears as the latest dialog that Robolectric recorded.
        val adScreen = ShadowDialog.getLatestDialog()
        assertTrue("the MAX interstitial is on screen", adScreen.isShowing)
        // Null here because the completion callback has not run while the ad is still on screen.
        assertNull("the caller waits for the dismiss", result())

        adScreen.dismiss()
        idle()
        assertEquals(listOf("showed", "paid:true", "dismissed"), events)
        assertTrue("the caller goes on after the dismiss", result() != null)
    }

    @Test
    fun appLovinRewardedHandsTheRewardBackInTheSession() {
        val result = show(AdType.REWARDED, Network.APPLOVIN, "max-rewarded")
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        assertTrue(events.containsAll(listOf("rewarded", "dismissed")))
        assertTrue("the reward gate reads the reward from extra", result()!!.extra is MaxReward)
    }

    @Test
    fun appLovinBannerContainerShowsTheMaxView() {
        val container = HakiAdView(activity).apply {
            placementId = "scHome_INLINE_Bottom"
            adType = AdType.BANNER
            network = Network.APPLOVIN
            unitId = "max-banner"
        }
        activity.setContentView(container)

        HakiAdView.loadAd(container)
        idle(100)

        val banner = container.getChildAt(0)
        assertTrue("the MAX banner view is attached: $banner", banner is MaxAdView)
        assertEquals(1, (banner as MaxAdView).childCount)
    }

    @Test
    fun admobUnitThatFailsToLoadEndsWithTheNetworkErrorAndNoAdScreen() {
        // Counted before the load so that the check below is relative to the dialogs shown until
        // now.
        val shownBefore = ShadowDialog.getShownDialogs().size
        val result = show(AdType.INTERSTITIAL, Network.ADMOB, "not-an-ad-unit")

        val session = result()!!
        assertEquals(AdStatus.NETWORK_LOAD_FAILED, session.state)
        assertTrue(session.error is AdapterError.AdmobError)
        // Allows at most one new dialog, so any ad screen on top of the loading dialog fails this
        // check.
        assertTrue("only the loading dialog was shown", ShadowDialog.getShownDialogs().size <= shownBefore + 1)
        // A failed load reaches the caller only through the session; no listener callback runs.
        assertTrue(events.isEmpty())
    }
}
