package com.wp3.collections

import app.ads.tracking.AdDecoratorFourth
import app.core.WallpaperPreferences
import com.google.android.material.tabs.TabLayout
import app.wallpaper.listeners.FullscreenAdBase
import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.ConcurrencyLimits
import app.dialog.HomeBottomSheet
import app.home.collections.CollectionItemCallback
import app.home.collections.EpoxyClickCallback
import app.home.list.SpacerModel
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.collections.Collection
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.home.collections.CollectionWallpaperFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ContentServer
import java.time.Duration

/** The collections tab in the running app: its list from the content server, a collection's detail, the exit sheet. */
@RunWith(StartRunner::class)
class CollectionsTabTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()



    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun EpoxyRecyclerView.models(): List<Any> = (adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    /** A later launch from the launcher (home), the pager's Collections tab tapped. */
    private fun withCollectionsTab(block: (MainActivity, CollectionWallpaperFragment) -> Unit) {
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        FullscreenAdBase.isShowing.unlock()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Online over Wi-Fi: the tab's clicks run only with a network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        WallpaperPreferences.hasSeenOnboardingPref = true
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            waitFor { activity.findViewById<TabLayout?>(R.id.tab_layout) != null }
            activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(4)!!.view.performClick()
            val pager = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
            waitFor { pager.childFragmentManager.findFragmentByTag("f4")?.isResumed == true }
            block(activity, pager.childFragmentManager.findFragmentByTag("f4") as CollectionWallpaperFragment)
        }
    }

    @Test
    fun collectionsTabListsTheServersCollectionsAndOpensOne() = withCollectionsTab { activity, tab ->
        val list = tab.requireView().findViewById<EpoxyRecyclerView>(R.id.exopy_container)
        waitFor { list.models().any { it is CollectionItemCallback } }
        val models = list.models()
        // The server's "order": Night, Calm, Bold; an inline ad after the first; upload row last.
        assertEquals(listOf("Night", "Calm", "Bold"), models.filterIsInstance<CollectionItemCallback>().map { (it.item as Collection).name })
        assertTrue(models[models.indexOfFirst { it is CollectionItemCallback } + 1] is SpacerModel)
        assertEquals(1, (models.last() as EpoxyClickCallback).viewType)

        val night = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.tvCategory)?.text?.toString() == "Night" }
        night.performClick()
        // The click's interstitial comes first (after its loading dialog); the detail opens once it is closed.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == R.id.categoryWallpaperFragment }
        assertEquals(R.id.categoryWallpaperFragment, activity.navController.currentDestination!!.id)

        val detail = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        val grid = detail.findViewById<EpoxyRecyclerView>(R.id.rvWallpapers)
        waitFor { grid.models().any { it is WallpaperViewItem } }
        assertEquals(setOf(7L, 8L, 9L), grid.models().filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }.toSet())
        assertEquals("Night", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun backOnTheTabOpensTheExitSheetWhoseExitClosesTheApp() = withCollectionsTab { activity, _ ->
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.first { it is HomeBottomSheet } as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.cv_exit).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
