/*
 * Runs the whole app under StartRunner, with a content server supplied by a rule, and reaches the
 * Collections tab through LaterLaunch: onHome gives a later launch on home, and tapTab(4) returns
 * the tab's fragment. The list and the detail grid fill asynchronously, so each check is preceded
 * by a waitFor that polls the Epoxy models. The first test checks the rows' order, then clicks
 * Night, dismisses the ad dialog and checks the detail's wallpapers and title. The second test
 * reuses LaterLaunch's exit-sheet check on this tab.
 */
package com.wp3.collections

import android.widget.TextView
import app.home.collections.CollectionItemCallback
import app.home.collections.EpoxyClickCallback
import app.home.list.SpacerModel
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.MainActivity
import com.wp3.LaterLaunch.backOpensTheExitSheetWhoseExitCloses
import com.wp3.LaterLaunch.models
import com.wp3.LaterLaunch.onHome
import com.wp3.LaterLaunch.tapTab
import com.wp3.LaterLaunch.waitFor
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.collections.Collection
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.home.collections.CollectionWallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The collections tab in the running app: its list from the content server, a collection's detail, the exit sheet. */
@RunWith(StartRunner::class)
class CollectionsTabTest {
    /**
     * A content server for each test, so the tab's list comes from its data.
     */
    @get:Rule val content = ContentServerRule()

    /** A later launch from the launcher (home), the pager's Collections tab tapped. */
    private fun withCollectionsTab(block: (MainActivity, CollectionWallpaperFragment) -> Unit) = onHome { activity ->
        block(activity, activity.tapTab(4) as CollectionWallpaperFragment)
    }

    @Test
    fun collectionsTabListsTheServersCollectionsAndOpensOne() = withCollectionsTab { activity, tab ->
        val list = tab.requireView().findViewById<EpoxyRecyclerView>(R.id.exopy_container)
        // Waits until the first collection row has been built, because the tab loads its list
        // after it is shown.
        waitFor { list.models().any { it is CollectionItemCallback } }
        val models = list.models()
        // The server's "order": Night, Calm, Bold; an inline ad after the first; upload row last.
        assertEquals(listOf("Night", "Calm", "Bold"), models.filterIsInstance<CollectionItemCallback>().map { (it.item as Collection).name })
        // The index of the first collection row plus one must hold a SpacerModel.
        assertTrue(models[models.indexOfFirst { it is CollectionItemCallback } + 1] is SpacerModel)
        // The last model must be an EpoxyClickCallback whose viewType is 1.
        assertEquals(1, (models.last() as EpoxyClickCallback).viewType)

        // Searches only the child views that are bound. A view without tvCategory yields null and
        // never matches.
        val night = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.tvCategory)?.text?.toString() == "Night" }
        night.performClick()
        // The click's interstitial comes first (after its loading dialog); the detail opens once it is closed.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == R.id.categoryWallpaperFragment }
        assertEquals(R.id.categoryWallpaperFragment, activity.navController.currentDestination!!.id)

        // The detail's view is reached through main_fragment_container's child fragment manager
        // and its primary navigation fragment.
        val detail = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        val grid = detail.findViewById<EpoxyRecyclerView>(R.id.rvWallpapers)
        waitFor { grid.models().any { it is WallpaperViewItem } }
        // Compared as sets, so the grid's order does not matter; only ids 7, 8 and 9 may appear.
        assertEquals(setOf(7L, 8L, 9L), grid.models().filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }.toSet())
        assertEquals("Night", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun backOnTheTabOpensTheExitSheetWhoseExitClosesTheApp() = withCollectionsTab { activity, _ ->
        activity.backOpensTheExitSheetWhoseExitCloses()
    }
}
