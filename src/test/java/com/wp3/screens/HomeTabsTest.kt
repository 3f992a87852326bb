package com.wp3.screens

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ads.tracking.AdDecoratorFourth
import app.dialog.HomeBottomSheet
import app.home.list.SpacerModel
import app.wallpaper.listeners.FullscreenAdBase
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.ContentServerRule
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.home.LiveWallpaperFragment
import com.wp3.screens.home.UltraHDWallpaperFragment
import com.wp3.screens.home.VipWallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The 4K, Live and VIP tabs in the running app: each lists its kind from the content server; a tap opens the preview. */
@RunWith(StartRunner::class)
class HomeTabsTest {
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

    /** The app as the launcher starts it, with [tab] shown over its screens (until the home pager hosts it); its list once filled. */
    private fun withTab(tab: Fragment, block: (MainActivity, EpoxyRecyclerView) -> Unit) {
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        FullscreenAdBase.isShowing.unlock()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            waitFor { activity.navController.currentDestination?.id != R.id.splashFragment }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            val list = tab.requireView().let { it as? EpoxyRecyclerView ?: it.findViewById(R.id.epoxyRecyclerView) }
            waitFor { list.models().any { it is WallpaperViewItem } }
            block(activity, list)
        }
    }

    private fun EpoxyRecyclerView.ids() = models().filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }

    /** Taps the first tile; the interstitial comes first, and the preview opens once it is closed. */
    private fun tapFirstTile(activity: MainActivity, list: EpoxyRecyclerView, preview: Int) {
        list.findViewHolderForAdapterPosition(list.models().indexOfFirst { it is WallpaperViewItem })!!.itemView.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == preview }
        assertEquals(preview, activity.navController.currentDestination!!.id)
    }

    @Test
    fun ultraHDTabListsStillWallpapersAndATapOpensThePreviewAfterTheAd() = withTab(UltraHDWallpaperFragment()) { activity, list ->
        // 4K: neither live nor double; the inline ad at position 2.
        assertEquals(listOf(1L, 2L, 4L, 7L, 10L, 11L, 12L, 14L, 15L), list.ids())
        assertTrue(list.models()[2] is SpacerModel)
        tapFirstTile(activity, list, R.id.previewWallpaperListFragment)
    }

    @Test
    fun liveTabListsLiveWallpapersAndBackOpensTheExitSheet() = withTab(LiveWallpaperFragment()) { activity, list ->
        assertEquals(listOf(3L, 5L, 9L, 13L), list.ids())
        assertTrue(list.models()[2] is SpacerModel)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeBottomSheet } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeBottomSheet })
    }

    @Test
    fun vipTabListsPremiumWallpapersAndATapOpensThePreviewAfterTheInterstitial() = withTab(VipWallpaperFragment()) { activity, list ->
        assertEquals(listOf(5L, 7L, 8L, 11L, 13L), list.ids())
        assertTrue(list.models()[2] is SpacerModel)
        tapFirstTile(activity, list, R.id.previewWallpaperListFragment)
    }
}
