package com.wp3.screens

import android.os.Looper
import app.di2.ConcurrencyLimits
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.LaterLaunch
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.screens.menu.MenuItem
import com.wp3.screens.wallpaper.WallpaperListFragment
import filters.ViewHolderState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.WallpaperPreferences
import app.wallpaper.category.LoadedState
import com.wp3.features.wallpaper.WallpaperViewItem

/** The menu from the app bar: its rows, and a row opening its list. */
@RunWith(StartRunner::class)
class MenuScreenTest {
    @get:Rule val content = ContentServerRule()



    /**
     * The nav host's current destination cast to WallpaperListFragment. The cast throws on any
     * other screen.
     */
    private val MainActivity.list get() = supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.primaryNavigationFragment as WallpaperListFragment

    /** Opens a menu row's list and waits until it has loaded: its wallpapers' ids, and the no-data view's image and texts. */
    private fun MainActivity.openRow(row: String): Pair<List<Long>, List<Any>> {
        (findViewById<EpoxyRecyclerView>(R.id.rvMenu).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<MenuItem>().first { it.id == row }.onClick()
        // Runs the click's navigation, so the list fragment exists before its view model is read.
        shadowOf(Looper.getMainLooper()).idle()
        LaterLaunch.waitFor { list.viewModel.uiEvents.value == LoadedState.INSTANCE }
        // Idled again so models built after LoadedState reach the adapter.
        shadowOf(Looper.getMainLooper()).idle()
        val ids = (findViewById<EpoxyRecyclerView>(R.id.rvWallpapers).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }
        // The no-data container has children only when the list is empty. Otherwise the second
        // value is an empty list.
        val noData = findViewById<ViewGroup>(R.id.flNoData).takeIf { it.childCount > 0 } ?: return ids to emptyList()
        // createdFromResId gives the resource the image was loaded from, so the drawable is
        // compared by id.
        return ids to listOf(shadowOf(noData.findViewById<ImageView>(R.id.ivNoData).drawable).createdFromResId,
            noData.findViewById<TextView>(R.id.tvNoDataTitle).text.toString(), noData.findViewById<TextView>(R.id.tvNoDataDescription).text.toString())
    }

    @Test
    fun menuListsItsRowsAndAnEmptyMyFavouritesShowsItsNoDataView() {
        // Cleared before launch, so the app starts with no favourites.
        WallpaperPreferences.favoriteWallpapers = emptySet()
        // From home, on a later launch.
        LaterLaunch.onHome { activity ->
            activity.binding.flMenu.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.menuFragment, activity.navController.currentDestination!!.id)
            val rows = (activity.findViewById<EpoxyRecyclerView>(R.id.rvMenu).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<MenuItem>()
            // Rows are matched by these ids, in this order. "my favorites" and "my download" are
            // opened below by id.
            assertEquals(listOf("home", "autochanger wallpaper", "clock", "my favorites", "my download", "language", "rate us", "privacy policy", "share"), rows.map { it.id })

            // No favourite yet: an empty list and the favourites' no-data image and texts.
            assertEquals(emptyList<Long>() to listOf(R.drawable.img_no_favorite, activity.getString(R.string.no_favorites_title), activity.getString(R.string.no_favorites_description)),
                activity.openRow("my favorites"))
            assertEquals(R.id.wallpaperListFragment, activity.navController.currentDestination!!.id)
            // The favourites row opens the shared list screen with the MY_FAVORITE filter.
            assertEquals(ViewHolderState.MY_FAVORITE, activity.list.viewModel.wallpaperState.value.filterType)
        }
    }

    @Test
    fun myDownloadsListsTheDownloadedWallpapersAndWhenEmptyShowsItsNoDataView() {
        // A new user: no favourite (favourites are not cached) and nothing downloaded.
        WallpaperPreferences.favoriteWallpapers = emptySet()
        WallpaperPreferences.downloadedWallpapers = emptySet()
        // From home, on a later launch.
        LaterLaunch.onHome { activity ->
            activity.binding.flMenu.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Nothing downloaded yet, though the app has cached the wallpapers it fetched at its start.
            assertEquals(emptyList<Long>() to listOf(R.drawable.img_no_download, activity.getString(R.string.no_downloads_title), activity.getString(R.string.no_downloads_description)),
                activity.openRow("my download"))
            // Two of the trending wallpapers fetched at the start downloaded (or applied): exactly those, and no no-data view.
            val trending = activity.viewModel.searchQuery
            LaterLaunch.waitFor { trending.value.isNotEmpty() }
            // Downloads are stored as id strings, so the first two trending ids are written as
            // text.
            val downloaded = trending.value.take(2).map { it.id }.toSet()
            WallpaperPreferences.downloadedWallpapers = downloaded.map { "$it" }.toSet()
            // Back to the menu, so the row can be opened again and its list reloaded.
            activity.navController.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            // Compared as sets, since the list's order is not part of the rule.
            assertEquals(downloaded to emptyList<Any>(), activity.openRow("my download").let { (ids, noData) -> ids.toSet() to noData })
        }
    }
}
