/*
 * Drives the running app's home pager under StartRunner, with its content coming from the server
 * that ContentServerRule runs for each test. Every test starts from a later launch through onHome,
 * and selectTab taps one pager tab and hands its page fragment on. withTab finds the page's Epoxy
 * list, whether that list is the page's root view or a child with the epoxyRecyclerView id, and
 * waits until it holds wallpaper tiles before the assertions run. tapFirstTile then clicks the
 * first tile, closes the dialog that shows up, and checks that navigation reached the preview
 * destination.
 */
package com.wp3.screens

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.HomeBottomSheet
import app.home.list.SpacerModel
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.ContentServerRule
import com.wp3.LaterLaunch.models
import com.wp3.LaterLaunch.onHome
import com.wp3.LaterLaunch.tapTab
import com.wp3.LaterLaunch.waitFor
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.wallpaper.WallpaperViewItem
import com.google.android.material.tabs.TabLayout
import com.wp3.screens.home.HomeWallpaperFragment
import com.wp3.screens.home.LiveWallpaperFragment
import com.wp3.screens.home.UltraHDWallpaperFragment
import com.wp3.screens.home.VipWallpaperFragment
import com.wp3.screens.home.collections.CollectionWallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The home pager's tabs in the running app: the five tabs; 4K, Live and VIP each list their kind from the content server; a tap opens the preview. */
@RunWith(StartRunner::class)
class HomeTabsTest {
    /**
     * A JUnit rule, so it wraps every test in this class; all the tab lists read what it serves.
     */
    @get:Rule val content = ContentServerRule()

    /** A later launch from the launcher (home), the pager's tab at [position] tapped; its page. */
    private fun selectTab(position: Int, block: (MainActivity, Fragment) -> Unit) = onHome { activity -> block(activity, activity.tapTab(position)) }

    /** The tab at [position] in the pager, its list once filled. */
    private fun withTab(position: Int, block: (MainActivity, EpoxyRecyclerView) -> Unit) = selectTab(position) { activity, tab ->
        val list = tab.requireView().let { it as? EpoxyRecyclerView ?: it.findViewById(R.id.epoxyRecyclerView) }
        // Lists fill asynchronously, so without this wait ids() could still be empty and the id
        // assertions would fail on timing.
        waitFor { list.models().any { it is WallpaperViewItem } }
        block(activity, list)
    }

    /**
     * Keeps only tile models in adapter order, which drops the spacer and any other row kinds from
     * the comparison.
     */
    private fun EpoxyRecyclerView.ids() = models().filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }

    /** Taps the first tile; the interstitial comes first, and the preview opens once it is closed. */
    private fun tapFirstTile(activity: MainActivity, list: EpoxyRecyclerView, preview: Int) {
        // Looks up the position of the first tile among all models, so the spacer at position 2
        // cannot shift the click; the `!!` fails the test if that holder is not laid out.
        list.findViewHolderForAdapterPosition(list.models().indexOfFirst { it is WallpaperViewItem })!!.itemView.performClick()
        // Waits for a dialog that is showing and is not a UniversalAdDialog; that dialog is the
        // one standing between the tap and the preview.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        ShadowDialog.getLatestDialog().dismiss()
        // Navigation happens only after the dismiss above, so the destination is polled rather
        // than read at once.
        waitFor { activity.navController.currentDestination?.id == preview }
        assertEquals(preview, activity.navController.currentDestination!!.id)
    }

    /**
     * Taps positions 0 to 4 in turn on a single launch; each tap must yield that position's
     * fragment class, and the app bar must stay visible on every page.
     */
    @Test
    fun homeShowsThePagerWithItsFiveTabsEachOnItsPage() = selectTab(0) { activity, _ ->
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // Both the order and the text of the titles are checked, read straight from the TabLayout.
        assertEquals(listOf("Home", "4K", "Live", "VIP", "Collections"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = listOf(HomeWallpaperFragment::class, UltraHDWallpaperFragment::class, LiveWallpaperFragment::class, VipWallpaperFragment::class, CollectionWallpaperFragment::class)
        pages.forEachIndexed { position, page ->
            assertEquals(page, activity.tapTab(position)::class)
            assertEquals(View.VISIBLE, activity.binding.appBar.visibility)
        }
    }

    @Test
    fun ultraHDTabListsStillWallpapersAndATapOpensThePreviewAfterTheAd() = withTab(1) { activity, list ->
        // 4K: neither live nor double; the inline ad at position 2.
        assertEquals(listOf(1L, 2L, 4L, 7L, 10L, 11L, 12L, 14L, 15L), list.ids())
        // Index 2 counts every model, so the third row is the spacer and the tiles sit around it.
        assertTrue(list.models()[2] is SpacerModel)
        tapFirstTile(activity, list, R.id.previewWallpaperListFragment)
    }

    @Test
    fun liveTabListsLiveWallpapersAndBackOpensTheExitSheet() = withTab(2) { activity, list ->
        assertEquals(listOf(3L, 5L, 9L, 13L), list.ids())
        assertTrue(list.models()[2] is SpacerModel)
        // Back is sent through the dispatcher, the way a system back press reaches the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        // The sheet is added through a fragment transaction that does not commit at once, so its
        // presence is polled before the assertion.
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeBottomSheet } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is HomeBottomSheet })
    }

    @Test
    fun vipTabListsPremiumWallpapersAndATapOpensThePreviewAfterTheInterstitial() = withTab(3) { activity, list ->
        assertEquals(listOf(5L, 7L, 8L, 11L, 13L), list.ids())
        // The same spacer slot holds on the VIP tab as on 4K and Live.
        assertTrue(list.models()[2] is SpacerModel)
        tapFirstTile(activity, list, R.id.previewWallpaperListFragment)
    }
}
