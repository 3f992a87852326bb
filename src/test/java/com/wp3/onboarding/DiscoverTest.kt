/*
 * Takes the first launch through its onboarding into the discover screen, then checks where that
 * screen's taps lead. The @Before clears the process-wide ad state and sets the onboarding
 * preferences. It launches MainActivity with the keyguard locked, walks the language screen and
 * pages through FirstRun, and taps Continue. It then waits until the Epoxy list shows more than
 * one child and checks that the onboarding has left the back stack. FirstRun.waitFor dismisses any
 * showing dialog other than a UniversalAdDialog while it polls, so the interstitials along the way
 * are closed and counted.
 */
package com.wp3.onboarding

import android.app.KeyguardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import app.ads.tracking.AdDecoratorFourth
import app.core.WallpaperPreferences
import app.introduce.IntroduceRow
import app.wallpaper.listeners.FullscreenAdBase
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.ContentServerRule
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.onboarding.FirstRun.destination
import com.wp3.onboarding.FirstRun.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The discover screen, where the first launch's onboarding goes on when its preference is on. */
@RunWith(StartRunner::class)
class DiscoverTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * The rule provides the content server for each test; its setup and teardown are done outside
     * this class.
     */
    @get:Rule val content = ContentServerRule()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun firstLaunchToDiscover() {
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        FullscreenAdBase.isShowing.unlock()
        // Onboarding not yet seen, with discovery on, makes this launch go through the onboarding
        // to the discover screen.
        WallpaperPreferences.hasSeenOnboardingPref = false
        WallpaperPreferences.showDiscoveryPref = true
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        FirstRun.idle(5)
        FirstRun.toTheLastPage(activity)
        activity.findViewById<View>(R.id.tvContinue).performClick()
        // A missing list counts as 0 children, so the wait lasts until the list exists and holds
        // more than one row.
        waitFor { activity.findViewById<EpoxyRecyclerView>(R.id.rcvData)?.childCount ?: 0 > 1 }
        // The onboarding's interstitial has just shown: the frequency cap would hold the next one back.
        AdDecoratorFourth.lastShownTime = 0
        assertEquals(R.id.introduceWallpaperFragment, destination(activity))
        assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.onboardingFragment })
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // The onboarding's language step saved English, so the app locales go back to empty.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * A getter, so each use looks the list up in the activity's current view tree.
     */
    private val list get() = activity.findViewById<EpoxyRecyclerView>(R.id.rcvData)

    /**
     * The scroll and idle bind the holder; without them an off-screen position has none and the !!
     * fails.
     */
    private fun row(position: Int): View {
        list.scrollToPosition(position)
        FirstRun.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aWallpaperOpensItsPreviewAndComingBackGoesHome() {
        // A row per category holding up to four of its trending wallpapers.
        val rows = (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<IntroduceRow>()
        // At least one category row must have been built.
        assertTrue(rows.isNotEmpty())
        // Each row holds 1 to 4 wallpapers, and every one of them has the row's category id.
        assertTrue(rows.all { r -> r.wallpapers.size in 1..4 && r.wallpapers.all { it.category?.id == r.category.id } })
        val wallpaper = rows.first().wallpapers.first()
        // img1 of the row at adapter position 0 is tapped; the assertion below expects the first
        // row's first wallpaper to open.
        row(0).findViewById<View>(R.id.img1).performClick()
        FirstRun.idle()
        // previewPath holds the destination id that this wallpaper's preview opens on.
        assertEquals(wallpaper.previewPath, destination(activity))
        // Back leaves the preview (after its interstitial); the discover screen, opened again, goes on home.
        activity.onBackPressedDispatcher.onBackPressed()
        // waitFor dismisses the preview's interstitial while it polls, so the navigation home can
        // go ahead.
        waitFor { destination(activity) == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destination(activity))
        // Discover was popped on the way home, so back from home cannot return to it.
        assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.introduceWallpaperFragment })
    }

    @Test
    fun theFootersHomeGoesHomeAfterItsInterstitial() {
        // The last adapter position is the footer row.
        val footer = row(list.adapter!!.itemCount - 1)
        footer.findViewById<View>(R.id.tvHomeScreen).performClick()
        // waitFor returns the number of dialogs it closed; exactly 1 means only the interstitial
        // showed on the way.
        assertEquals(1, waitFor { destination(activity) == R.id.homeFragment })
        assertEquals(R.id.homeFragment, destination(activity))
        assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.introduceWallpaperFragment })
    }
}
