/*
 * Opens the filtered list in the running app under StartRunner, in the two ways a user reaches it:
 * by navigating to category detail with a category argument, and by taking the filter popup's
 * "Most favorite" entry. The content comes from ContentServerRule's server. waitForTiles polls the
 * rvWallpapers adapter until it holds a tile, and then the tests check the tile ids, the spacer's
 * slot and the title.
 */
package com.wp3.screens

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.remoteconfig.DefaultValueProvider
import com.wp3.features.categories.CategoryDaoImpl
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import androidx.test.core.app.ApplicationProvider
import app.di2.ConcurrencyLimits
import app.home.list.SpacerModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.LaterLaunch
import com.wp3.R
import com.wp3.features.wallpaper.WallpaperViewItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.wp3.StartRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer
import java.time.Duration

/** The filtered list, opened in the running app as the menu and the filter popup open it. */
@RunWith(StartRunner::class)
class WallpaperListScreenTest {
    /**
     * The application context, needed to reach Robolectric's shadow of the popup window the filter
     * button opens.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()



    /**
     * Returns the adapter's models once any of them is a tile, or the last models read when 30
     * seconds have passed, so a timeout shows up in the caller's assertions.
     */
    private fun EpoxyRecyclerView.waitForTiles(): List<Any> {
        var models = emptyList<Any>()
        val deadline = System.currentTimeMillis() + 30_000
        while (models.none { it is WallpaperViewItem } && System.currentTimeMillis() < deadline) {
            // Moves the main looper's clock forward 100 ms, so delayed posts run as well as ready
            // ones; the 20 ms sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            models = (adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
        }
        return models
    }

    @Test
    fun categoryDetailShowsTheCategoryAndItsWallpapers() {
        // From home, once the splash has handed over (a later launch).
        LaterLaunch.onHome { activity ->
            val nature = runBlocking { CategoryDaoImpl(createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))).getCategory() }.first { it.id == 1L }
            // The category is passed under the "category" key, the one the destination reads its
            // argument from.
            activity.navController.navigate(R.id.categoryWallpaperFragment, bundleOf("category" to nature))
            shadowOf(Looper.getMainLooper()).idle()
            val models = activity.findViewById<EpoxyRecyclerView>(R.id.rvWallpapers).waitForTiles()
            assertEquals(setOf(1L, 2L, 3L, 15L), models.filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }.toSet())
            // The title is the category's own name.
            assertEquals("Nature", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        }
    }

    @Test
    fun mostFavouriteListShowsItsWallpapersWithAnInlineAd() {
        // A later launch, on home once the splash has handed over.
        LaterLaunch.onHome { activity ->
            // The app bar's filter button opens the filter popup; "Most favorite" opens its list.
            activity.findViewById<View>(R.id.fl_filter).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The popup is never attached to the activity's views, so it is found through the
            // application shadow's latest popup window.
            shadowOf(app as android.app.Application).latestPopupWindow.contentView
                .findViewById<View>(R.id.tv_most_favorite).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The "Most favorite" entry leads to the same list destination that the menu rows use.
            assertEquals(R.id.wallpaperListFragment, activity.navController.currentDestination!!.id)

            val models = activity.findViewById<EpoxyRecyclerView>(R.id.rvWallpapers).waitForTiles()
            val ids = models.filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }
            // Order matters here: it must match the order fetchWallpapers returns for the same
            // filter.
            assertEquals(listOf(15L, 14L, 12L, 11L, 10L, 7L, 4L, 2L, 1L), ids)
            // The spacer sits at index 2 of all models, so the first two tiles come before it.
            assertTrue(models[2] is SpacerModel)
            // The title names the filter.
            assertEquals(activity.getString(2132017429), activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        }
    }
}
