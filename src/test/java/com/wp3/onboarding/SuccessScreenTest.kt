/*
 * Opens the success screen from home on a later launch and checks its list, its Home, See all and
 * tile navigation, and the rating prompt tied to the apply count. Wallpapers come from the app's
 * own DAO, reached through the application's generated component, so ids and categories match what
 * the screen shows. The waits poll the main looper in 100 ms steps with a 20 ms real sleep, up to
 * a 30 s deadline, because content and ads arrive from other threads. While waiting for an ad, a
 * showing UniversalAdDialog is skipped; the next showing dialog is dismissed as the interstitial.
 */
package com.wp3.onboarding

import app.ads.tracking.AdDecoratorFourth
import app.wallpaper.listeners.FullscreenAdBase
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.WallpaperPreferences
import app.di2.AppComponent
import app.di2.ConcurrencyLimits
import app.home.collections.EpoxyClickCallback
import app.home.list.SpacerModel
import app.success.ui.SeeAllModel
import com.wp3.features.categories.Category
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.LaterLaunch
import com.wp3.MainActivity
import com.wp3.MainApplication
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.dialog.RatingDialogFragment
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.success.SuccessFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ContentServer
import java.time.Duration

/** The screen an apply opens (SuccessFragment.navigate), in the running app. */
@RunWith(StartRunner::class)
class SuccessScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()

    @Before
    fun resetAdGate() {
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        FullscreenAdBase.isShowing.unlock()
    }


    /** A wallpaper as the app's DAO fetches it from the server (its category embedded). */
    private fun wallpaper(id: Long): Wallpaper = runBlocking {
        // runBlocking because getWallpapers suspends; single fails the test if no wallpaper, or
        // more than one, has that id.
        AppComponent.createWallpaperDao(MainApplication.instance!!.generatedComponent() as AppComponent).getWallpapers().single { it.id == id }
    }

    /**
     * check runs inside LaterLaunch.onHome while the activity is alive, after the success
     * destination has been asserted.
     */
    private fun openSuccess(applied: Wallpaper, check: (MainActivity) -> Unit) {
        // From home, once the splash has handed over (a later launch).
        LaterLaunch.onHome { activity ->
            SuccessFragment.navigate(activity.navController, applied)
            // Idling runs the navigation transaction so that currentDestination has been updated.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.successFragment, activity.navController.currentDestination!!.id)
            check(activity)
        }
    }

    @Test
    fun showsTheOtherWallpapersOfTheAppliedOnesCategory() {
        WallpaperPreferences.applyCount = 1L
        openSuccess(wallpaper(1)) { activity ->
            val list = activity.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
            // Polls until a WallpaperViewItem model exists; the as? cast leaves models empty while
            // the adapter is not yet Epoxy's.
            var models = emptyList<Any>()
            val deadline = System.currentTimeMillis() + 30_000
            while (models.none { it is WallpaperViewItem } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                models = (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
            }
            // The header, then Nature's other wallpapers (it holds 1, 2, 3 and 15); fewer than six tiles carry no ad.
            assertTrue(models.first() is EpoxyClickCallback)
            // Header and See all are dropped; the applied wallpaper 1 is left out and the others
            // keep the order 2, 3, 15.
            assertEquals(listOf(2L, 3L, 15L), models.drop(1).dropLast(1).map { (it as WallpaperViewItem).wallpaper.id })
            assertTrue(models.last() is SeeAllModel)
            // No SpacerModel appears in the list.
            assertTrue(models.none { it is SpacerModel })
            // The header's Home button goes home after its interstitial, in the success screen's place.
            list.getChildAt(0).findViewById<View>(R.id.ivHome).performClick()
            // A separate 30 s deadline for the interstitial to appear.
            val shown = System.currentTimeMillis() + 30_000
            // The interstitial comes after its loading dialog; home opens once it is closed.
            while (ShadowDialog.getLatestDialog().let { it == null || !it.isShowing || it is UniversalAdDialog } && System.currentTimeMillis() < shown) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // Closing the interstitial lets the navigation home go ahead.
            ShadowDialog.getLatestDialog().dismiss()
            val home = System.currentTimeMillis() + 30_000
            // Polls until home is current; the ?. keeps a null destination from throwing
            // mid-transition.
            while (activity.navController.currentDestination?.id != R.id.homeFragment && System.currentTimeMillis() < home) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
            // The success screen was popped, so back from home does not return to it.
            assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.successFragment })
        }
    }

    @Test
    fun seeAllOpensTheCategorysListAfterItsInterstitial() {
        openSuccess(wallpaper(1)) { activity ->
            val list = activity.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
            // A local copy of the same polling loop, taking the stop condition as a lambda.
            val until = { done: () -> Boolean ->
                val deadline = System.currentTimeMillis() + 30_000
                while (!done() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(20)
                }
            }
            // See all is the last model built, so its presence means the list is complete.
            until { (list.adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty().any { it is SeeAllModel } }
            // The last adapter position is See all; it is scrolled into view and waited for until
            // its holder is bound.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            until { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
            // The interstitial first; Nature's list opens once it is closed, in the success screen's place, under its name.
            until { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
            // The interstitial is closed first; the category list opens only after that.
            ShadowDialog.getLatestDialog().dismiss()
            until { activity.navController.currentDestination?.id == R.id.categoryWallpaperFragment }
            val entry = activity.navController.currentBackStackEntry!!
            assertEquals(R.id.categoryWallpaperFragment, entry.destination.id)
            // The category argument is Serializable and must carry the applied wallpaper's
            // category id.
            assertEquals(wallpaper(1).category!!.id, (entry.arguments!!.getSerializable("category") as Category).id)
            // The title is bound after the screen loads, so the test waits for the text before
            // asserting it.
            until { activity.findViewById<TextView>(R.id.tvTitle)?.text.toString() == "Nature" }
            assertEquals("Nature", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
            assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.successFragment })
        }
    }

    @Test
    fun aTileOpensItsPreviewInTheSuccessScreensPlace() {
        openSuccess(wallpaper(1)) { activity ->
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!
                .childFragmentManager.primaryNavigationFragment as SuccessFragment
            // onClick is called directly instead of tapping a tile. The primaryNavigationFragment
            // of the nav host's child manager is the success screen now shown.
            fragment.onClick(wallpaper(2))
            shadowOf(Looper.getMainLooper()).idle()
            // The preview replaced the success screen rather than stacking on top of it.
            assertTrue(activity.navController.currentBackStack.value.none { it.destination.id == R.id.successFragment })
        }
    }

    @Test
    fun theRatingPromptComesOnTheSecondApplyOnly() {
        // Starting from 2 with the flag off, the first open shows the prompt and moves the count
        // to 3. The second open finds 3, shows no prompt and leaves the count at 3.
        WallpaperPreferences.showLogicRatingPref = false
        WallpaperPreferences.applyCount = 2L
        openSuccess(wallpaper(4)) { activity ->
            assertTrue(activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment") is RatingDialogFragment)
            assertEquals(3L, WallpaperPreferences.applyCount)
        }
        // A second later launch, so the prompt check runs on a fresh activity.
        openSuccess(wallpaper(4)) { activity ->
            assertNull(activity.supportFragmentManager.findFragmentByTag("RatingDialogFragment"))
            assertEquals(3L, WallpaperPreferences.applyCount)
        }
    }
}
