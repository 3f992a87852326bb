/*
 * Checks the filtering rules of WallpaperListViewModel and CategoryWallpaperViewModel against a
 * ContentServer that is started afresh for each test. setUp publishes the server's port, builds
 * the Supabase client and an in-memory database, and creates a new list view model. listFor writes
 * a SearchModel with the chosen filter and category into wallpaperState, then calls the suspending
 * fetchWallpapers directly and keeps the ids in order. A list comparison therefore checks order,
 * while a set comparison checks membership only. The category detail test polls its view model's
 * state instead, because refresh delivers results asynchronously.
 */
package com.wp3.screens

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import app.remoteconfig.DefaultValueProvider
import app.remoteconfig.RemoteConfigStore
import android.os.Looper
import app.core.Available
import app.wallpaper.category.CategoryWallpaperViewModel
import app.wallpaper.category.DataState
import app.wallpaper.category.SearchModel
import com.wp3.features.collections.CollectionDAOImpl
import app.wallpaper.category.WallpaperListViewModel
import com.wp3.features.categories.CategoryDaoImpl
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import filters.ViewHolderState
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** The filtered list's rules (filter screen, menu lists, category detail) over the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WallpaperListRulesTest {
    /**
     * Marked lateinit because setUp builds new instances for every test, so no server, database or
     * view model carries over between tests.
     */
    private lateinit var server: ContentServer
    private lateinit var client: SupabaseClient
    private lateinit var db: AppDatabase
    private lateinit var viewModel: WallpaperListViewModel

    @Before
    fun setUp() {
        server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
        System.setProperty("content.port", server.port().toString())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        RemoteConfigStore.init(context)
        client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Unlike the detail test's checker, this checker's state is left as constructed; listFor
        // calls fetchWallpapers directly.
        viewModel = WallpaperListViewModel(WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences), NetworkChecker(context), WallpaperPreferences)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("content.port")
    }

    /**
     * Runs on runBlocking, so each call returns only when the fetch has finished; the category
     * defaults to null, which leaves only the filter in play.
     */
    private fun listFor(filter: ViewHolderState?, category: com.wp3.features.categories.Category? = null) = runBlocking {
        // The category goes in the third slot and the filter in the fourth; the other fields are
        // empty or null.
        viewModel.wallpaperState.value = SearchModel("", emptyList<Any>(), category, filter, null)
        viewModel.fetchWallpapers().map { it.id }
    }

    @Test
    fun filtersPickTheirWallpapers() {
        // Most favourite: no double or live wallpaper, most downloaded first.
        assertEquals(listOf(15L, 14L, 12L, 11L, 10L, 7L, 4L, 2L, 1L), listFor(ViewHolderState.MOST_FAVORITE))
        // VIP: premium ones that are neither double nor live.
        assertEquals(setOf(7L, 11L), listFor(ViewHolderState.VIP).toSet())
        // Random: every wallpaper once (fewer than 24).
        assertEquals((1L..16L).toSet(), listFor(ViewHolderState.RANDOM).toSet())
        // My favourites: only the ids kept in the preferences.
        WallpaperPreferences.favoriteWallpapers = setOf("4", "9")
        // Favourites are stored as strings, so "4" and "9" come back as the ids 4 and 9.
        assertEquals(setOf(4L, 9L), listFor(ViewHolderState.MY_FAVORITE).toSet())
    }

    @Test
    fun aCategoryWinsOverTheFilter() {
        // The category is read from the server, so it is the same object the app would pass;
        // first() throws if id 1 is missing.
        val nature = runBlocking { CategoryDaoImpl(client).getCategory() }.first { it.id == 1L }
        // With VIP alone the result is {7, 11}, yet with the Nature category it is {1, 2, 3, 15},
        // so the filter is ignored once a category is set.
        assertEquals(setOf(1L, 2L, 3L, 15L), listFor(ViewHolderState.VIP, nature).toSet())
    }

    @Test
    fun categoryDetailListsItsWallpapersAndThreeOtherCategories() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val checker = NetworkChecker(context).also { it.scope.value = Available.INSTANCE }
        val categories = CategoryDaoImpl(client)
        val nature = runBlocking { categories.getCategory() }.first { it.id == 1L }
        val detail = CategoryWallpaperViewModel(WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences), categories, CollectionDAOImpl(client), checker, WallpaperPreferences)
        detail.wallpaperState.value = SearchModel("", emptyList<Any>(), nature, null, null)
        // refresh starts the load; the loop below waits for both the category's wallpapers and its
        // other categories.
        detail.refresh()
        var state = detail.state.value as DataState
        val deadline = System.currentTimeMillis() + 30_000
        // Loops until both parts are filled or 30 seconds pass, running main-looper tasks and
        // sleeping 20 ms between checks.
        while ((state.wallpapers.isEmpty() || state.otherWallpapers.size < 3) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = detail.state.value as DataState
        }
        assertEquals(setOf(1L, 2L, 3L, 15L), state.wallpapers.map { (it as com.wp3.features.wallpaper.Wallpaper).id }.toSet())
        val others = state.otherWallpapers.keys.map { (it as com.wp3.features.categories.Category).id }
        assertEquals(3, others.size)
        // The other categories must never include the one being shown (id 1).
        assertTrue(1L !in others)
        // Each other category brings between one and five wallpapers.
        state.otherWallpapers.values.forEach { assertTrue((it as List<*>).size in 1..5) }
    }
}
