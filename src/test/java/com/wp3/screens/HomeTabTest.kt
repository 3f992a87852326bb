/*
 * Runs a later launch onto the home tab and checks its Epoxy list against the content server. It
 * covers the banner, hashtag and category carousels and the trending wallpapers, then a tap
 * through the interstitial into a preview, and back into the exit sheet. onHome waits for the list
 * view before handing it to the test; LaterLaunch's models() gives the list's current models. Each
 * carousel is found by comparing its id with the id a fresh CarouselModel_ gets from the same
 * string, since id(String) maps equal strings to equal ids.
 */
package com.wp3.screens

import android.view.View
import app.home.collections.CollectionItemCallback
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.ContentServerRule
import com.wp3.LaterLaunch
import com.wp3.LaterLaunch.backOpensTheExitSheetWhoseExitCloses
import com.wp3.LaterLaunch.models
import com.wp3.LaterLaunch.waitFor
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.home.item.HomeHashtagItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import ui.binding.CategoryItemModel
import ui.binding.HomeItemEvent

/** The home tab on a later launch, from the launcher: the server's content, a wallpaper's preview, the exit sheet. */
@RunWith(StartRunner::class)
class HomeTabTest {
    @get:Rule val content = ContentServerRule()

    /** A later launch (home): the home tab's list once shown. */
    private fun onHome(block: (MainActivity, EpoxyRecyclerView) -> Unit) = LaterLaunch.onHome { activity ->
        waitFor { activity.findViewById<EpoxyRecyclerView?>(R.id.epoxy_recycler_view) != null }
        // The wait above makes this lookup non-null.
        block(activity, activity.findViewById<EpoxyRecyclerView>(R.id.epoxy_recycler_view)!!)
    }

    @Test
    fun homeListsTheServersTagsCategoriesAndTrendingAndAWallpaperOpensItsPreview() = onHome { activity, list ->
        fun carousel(id: String) = list.models().filterIsInstance<CarouselModel_>().first { it.id() == CarouselModel_().id(id).id() }.models()
        // all is true on an empty carousel, so the categories part alone does not wait for
        // categories to arrive.
        waitFor { list.models().any { it is WallpaperViewItem } && carousel("hashtag").isNotEmpty() && carousel("categories").all { it is CollectionItemCallback } }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        // The app bar shows on home.
        assertEquals(View.VISIBLE, activity.binding.appBar.visibility)
        // The banner carousel must hold exactly these three types, in this order.
        assertEquals(listOf(HomeItemEvent.DOUBLE_WALLPAPER, HomeItemEvent.AUTOCHANGER_WALLPAPER, HomeItemEvent.CLOCK_WALLPAPER), carousel("bannerItem").map { (it as CategoryItemModel).type })
        // Compared as a set: the tags must match, but their order is not checked.
        assertEquals(setOf("nature", "city", "neon", "cute", "stars", "minimal"), carousel("hashtag").map { (it as HomeHashtagItem).tag.name }.toSet())
        // The server's category order.
        assertEquals(listOf("City", "Nature", "Abstract", "Space", "Animals"), carousel("categories").map { ((it as CollectionItemCallback).item as Category).name })
        val trending = list.models().filterIsInstance<WallpaperViewItem>()
        // Compared as a set of ids; the trending order is not checked.
        assertEquals(setOf(1L, 4L, 9L, 11L, 14L, 16L), trending.map { it.wallpaper.id }.toSet())

        // A trending wallpaper: its interstitial first (after its loading dialog), then its preview.
        val tapped = trending.first { !it.wallpaper.isDouble }
        // A model's index in models() is taken as its adapter position.
        val position = list.models().indexOf(tapped)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        // The interstitial is dismissed; the preview opens only after that.
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == R.id.previewWallpaperListFragment }
        assertEquals(R.id.previewWallpaperListFragment, activity.navController.currentDestination!!.id)
        // The preview's "wallpaper" argument must equal the tapped item's wallpaper.
        assertEquals(tapped.wallpaper, activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("wallpaper"))
    }

    @Test
    fun backOnHomeOpensTheExitSheetWhoseExitClosesTheApp() = onHome { activity, _ ->
        activity.backOpensTheExitSheetWhoseExitCloses()
    }
}
