/*
 * Opens the search screen in the running app from the app bar's search button, with results served
 * by ContentServerRule. withSearch launches onto home, taps the button and checks that the
 * destination is searchFragment. listShowing polls the list until its tile ids equal an expected
 * set, and title() reads the list's single heading. submit types a query and fires the keyboard's
 * search action. The tests move from suggestions to results and back, checking both the tiles and
 * the heading at each step.
 */
package com.wp3.search

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.LaterLaunch
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.wallpaper.WallpaperViewItem
import org.junit.Assert.assertEquals
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import titles.SearchResultTitleItem
import java.time.Duration

/** The search screen, opened in the running app from the app bar's search button. */
@RunWith(StartRunner::class)
class SearchScreenTest {
    /**
     * The application context, used to resolve the expected heading strings.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()

    /** A later launch (home), then the app bar's search button. */
    private fun withSearch(block: (MainActivity) -> Unit) = LaterLaunch.onHome { activity ->
        activity.findViewById<View>(R.id.fl_search).performClick()
        // Runs the navigation the click posted before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchFragment, activity.navController.currentDestination!!.id)
        block(activity)
    }

    /** Waits until the list shows the wallpapers [ids], then gives its models. */
    private fun MainActivity.listShowing(ids: Set<Long>): List<Any> {
        // Polls for up to 30 seconds and stops as soon as the tile ids match exactly; the final
        // assertEquals reports both sets if they never matched.
        var models = emptyList<Any>()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Moves the main looper's clock forward 100 ms so delayed posts run before the adapter
            // is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            models = (findViewById<EpoxyRecyclerView>(R.id.recyclerView).adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()
            if (models.filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }.toSet() == ids) break
            Thread.sleep(20)
        }
        assertEquals(ids, models.filterIsInstance<WallpaperViewItem>().map { it.wallpaper.id }.toSet())
        return models
    }

    /**
     * single() throws if the list shows no heading or more than one, so exactly one heading is
     * part of what is checked.
     */
    private fun List<Any>.title() = filterIsInstance<SearchResultTitleItem>().single().title

    /**
     * Fills the field and then calls onEditorAction with IME_ACTION_SEARCH, which reaches the
     * field's editor action listener the way the keyboard's search key does.
     */
    private fun MainActivity.submit(text: String) {
        val field = findViewById<EditText>(R.id.etSearch)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchButtonOpensSearchThatFindsWallpapersByATagWord() {
        withSearch { activity ->
            // The screen opens on its suggestions; a search typed after that replaces them.
            activity.listShowing(setOf(1L, 4L, 9L, 11L, 14L, 16L))
            // The query is a tag word; the same tag narrows the results to 5, 7 and 13 in
            // SearchTest.
            activity.submit("neon")
            val models = activity.listShowing(setOf(5L, 7L, 13L))
            assertEquals(app.getString(R.string.search_result), models.title())
        }
    }

    @Test
    fun aBlankQueryShowsTheTrendingSuggestions() {
        withSearch { activity ->
            val trending = setOf(1L, 4L, 9L, 11L, 14L, 16L)
            assertEquals(app.getString(R.string.suggestion), activity.listShowing(trending).title())
            // Searched, then the field cleared with its clear button: the suggestions come back.
            activity.submit("stars")
            // A different query gives different results ({12, 13}) and switches the heading to the
            // results title.
            assertEquals(app.getString(R.string.search_result), activity.listShowing(setOf(12L, 13L)).title())
            // The clear button empties the query, and the list and its heading must return to the
            // trending suggestions.
            activity.findViewById<View>(R.id.ivClear).performClick()
            assertEquals(app.getString(R.string.suggestion), activity.listShowing(trending).title())
        }
    }
}
