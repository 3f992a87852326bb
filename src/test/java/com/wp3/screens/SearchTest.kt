/*
 * Tests SearchViewModel on its own, with no activity, against a local ContentServer. The test
 * publishes the server's port as a system property, initialises RemoteConfigStore, builds a
 * Supabase client, an in-memory Room database and a NetworkChecker set to Available, and then
 * builds the view model from them. It polls searchState until the trending suggestions show,
 * selects the "neon" tag through launchTags, and polls again for the narrowed results. tearDown
 * clears the view model store, closes the database, stops the server and removes the property, in
 * that order.
 */
package com.wp3.screens

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Available
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import app.remoteconfig.DefaultValueProvider
import app.remoteconfig.RemoteConfigStore
import app.search.SearchState
import app.search.SearchTagState
import app.search.SearchViewModel
import com.wp3.features.tags.TagDaoImpl
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** Search: a selected tag narrows the results to the wallpapers carrying it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Started when the class is constructed; its real port is read back from port() rather than
     * assumed.
     */
    private val server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
    private lateinit var db: AppDatabase
    /**
     * Holding the view model here lets tearDown's clear() call onCleared, which cancels its
     * viewModelScope before the database closes.
     */
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        store.clear()
        db.close()
        server.stop()
        System.clearProperty("content.port")
    }

    /**
     * Reads the current results as a set of ids; the casts throw if the state is not a SearchState
     * holding Wallpaper items.
     */
    private fun SearchViewModel.resultIds() =
        ((searchState.value as SearchState).wallpaper as List<*>).map { (it as Wallpaper).id }.toSet()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 30 seconds. On timeout it returns quietly, so the assertEquals after
        // each wait is what reports the failure.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper so that results delivered there become
            // visible to the condition.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun searchFindsByTag() {
        // Set before the config store and the client are built; tearDown clears it so it does not
        // leak into other tests.
        System.setProperty("content.port", server.port().toString())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        RemoteConfigStore.init(context)
        val client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Sets the checker's state to Available directly instead of waiting for a real
        // connectivity report.
        val checker = NetworkChecker(context).also { it.scope.value = Available.INSTANCE }
        val tagDao = TagDaoImpl(client)
        val search = SearchViewModel(WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences), checker, WallpaperPreferences, tagDao)
        store.put("search", search)

        // Nothing typed, no tag: the suggestions are the trending wallpapers.
        waitFor { search.resultIds() == setOf(1L, 4L, 9L, 11L, 14L, 16L) }
        assertEquals(setOf(1L, 4L, 9L, 11L, 14L, 16L), search.resultIds())

        // Fetches the tags from the server; first() throws if no tag is named "neon".
        val tags = runBlocking { tagDao.getTags() }
        search.launchTags(tags, tags.first { it.name == "neon" })
        waitFor { search.resultIds() == setOf(5L, 7L, 13L) }
        assertEquals(setOf(5L, 7L, 13L), search.resultIds())
        val shown = (search.searchState.value as SearchState).tags as List<*>
        // Exactly one tag is shown selected, and it is the one passed to launchTags.
        assertEquals(listOf("neon"), shown.filter { (it as SearchTagState).selected }.map { (it as SearchTagState).tag.name })
    }
}
