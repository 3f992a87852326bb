/*
 * Robolectric tests that build the data layer through AppComponent against a local ContentServer
 * started on a free port. They check the order and filtering of categories, collections, tags and
 * wallpapers. They also check the Room cache, download counting and the fall back to empty lists.
 * Each test starts from empty favourite and unlocked sets and closes the database and server
 * afterwards. The expected ids and counts follow from the data ContentServer serves.
 */
package com.wp3.features

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.WallpaperPreferences
import app.di2.AppComponent
import app.di2.ConcurrencyLimits
import app.ads.AppStatics
import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.URI
import stubs.server.ContentServer

/**
 * The DAOs as the app's graph (AppComponent, CoreServiceProvider) builds them: the real supabase-kt
 * client against the content server stand-in, Room and the preferences.
 */
@RunWith(RobolectricTestRunner::class)
class ContentDaoTest {
    /**
     * counterCallIncrementsDownloads replaces this mid-test, so tearDown stops whichever server is
     * current.
     */
    private lateinit var server: ContentServer
    private lateinit var graph: AppComponent
    private lateinit var dao: WallpaperDAOImpl

    @Before
    fun setUp() {
        // The app reads the server's URL once per process: a free port is set before that, and
        // the server listens where the app looks.
        if (!ConcurrencyLimits.cpuLimit.isInitialized()) {
            // ServerSocket(0) asks the OS for a free port and closes at once, leaving the port for
            // ContentServer. Later tests in the same process reuse the port the first test set.
            System.setProperty("content.port", ServerSocket(0).use { it.localPort }.toString())
        }
        // The port is parsed back from the URL the app resolved. The server therefore always
        // matches the address the client uses, even when an earlier test set the property.
        val port = URI(ConcurrencyLimits.cpuLimit.value as String).port
        server = ContentServer(port, ContentServer.DEFAULT_KEY).also { it.start() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppStatics.context = context // as HakiInitializer does at start
        graph = AppComponent(ApplicationContextModule(context))
        dao = AppComponent.createWallpaperDao(graph)
        // Cleared so that favourite and unlock flags depend only on what each test sets.
        WallpaperPreferences.favoriteWallpapers = emptySet()
        WallpaperPreferences.unlockedWallpapers = emptySet()
    }

    @After
    fun tearDown() {
        (graph.database.get() as AppDatabase).close()
        server.stop()
    }

    /**
     * Ids as a set, for checks where the DAO's order is not fixed.
     */
    private fun ids(list: List<Wallpaper>) = list.map { it.id }.toSet()

    @Test
    fun categoriesCollectionsAndTagsComeInTheirOrder() = runBlocking(Dispatchers.IO) {
        val categories = AppComponent.createCategoryDao(graph)
        val all = categories.getCategory()
        // Categories come in the server's priority order, not by id: Nature, with id 1, is second.
        assertEquals(listOf(2L, 1L, 3L, 5L, 4L), all.map { it.id })
        assertEquals("Nature", all[1].name)
        assertTrue(all[1].thumbnailUrl!!.endsWith("/media/green.png"))

        // See more from Nature: itself left out, must-have City first, then its priorities.
        val nature = all[1]
        // The two middle categories are compared as a set, so the loop checks over five calls that
        // only the first, the pair and the last stay fixed.
        repeat(5) {
            val more = categories.getCategory(nature).map { it.id }
            assertEquals(2L, more[0])
            assertEquals(setOf(3L, 5L), more.subList(1, 3).toSet())
            assertEquals(4L, more[3])
        }

        assertEquals(listOf(3L, 1L, 2L), AppComponent.createCollectionDao(graph).getCollection().map { it.id })
        assertEquals(listOf("neon", "stars", "nature", "minimal", "city", "cute"), AppComponent.createTagDao(graph).getTags().map { it.name })
    }

    @Test
    fun wallpapersAreFilteredByEachSearchType() = runBlocking(Dispatchers.IO) {
        // Without a search type, all 16 wallpapers come back.
        assertEquals(16, dao.getWallpapers().size)
        assertEquals(setOf(1L, 4L, 9L, 11L, 14L, 16L), ids(dao.getWallpapers(SearchType.TRENDING)))
        assertEquals(setOf(3L, 5L, 9L, 13L), ids(dao.getWallpapers(SearchType.IS_LIVE)))
        assertEquals(setOf(5L, 7L, 8L, 11L, 13L), ids(dao.getWallpapers(SearchType.IS_PREMIUM)))
        assertEquals(setOf(1L, 2L, 4L, 7L, 10L, 11L, 12L, 14L, 15L), ids(dao.getWallpapers(SearchType._4K)))
        assertEquals(setOf(4L, 5L, 6L), ids(dao.getWallpapers(SearchType.CATEGORY(categoryId = 2))))
        assertEquals(setOf(5L, 7L, 13L), ids(dao.getWallpapers(SearchType.SEARCH("Neon"))))
        // A multi-word search narrows the result: of the three "Neon" matches, "space neon" keeps
        // only 13.
        assertEquals(setOf(13L), ids(dao.getWallpapers(SearchType.SEARCH("space neon"))))
        // A blank search filters nothing and returns all 16.
        assertEquals(16, dao.getWallpapers(SearchType.SEARCH("  ")).size)
        assertEquals(setOf(12L, 13L), ids(dao.getWallpapers(SearchType.TAG(listOf(Tag(5, "stars"))))))
        // Several search types combine as an intersection. The live ones are 3, 5, 9 and 13, and
        // of those only 13 is in category 5.
        assertEquals(setOf(13L), ids(dao.getWallpapers(SearchType.IS_LIVE, SearchType.CATEGORY(categoryId = 5))))
        // NEWEST is the only type checked as an ordered list, from id 16 down to 1.
        assertEquals((16L downTo 1L).toList(), dao.getWallpapers(SearchType.NEWEST).map { it.id })
        assertEquals(setOf(12L, 13L, 14L, 16L), ids(dao.getWallpapersByCategory(5)))

        // Double wallpapers with the one opened first.
        val planets = dao.getWallpapers(SearchType.IS_DOUBLE()).first { it.id == 16L }
        // Passing the opened wallpaper puts it first; the rest are the other double wallpapers, 6
        // and 8.
        val doubles = dao.getWallpapers(SearchType.IS_DOUBLE(planets))
        assertEquals(16L, doubles.first().id)
        assertEquals(setOf(6L, 8L, 16L), ids(doubles))
        assertTrue(planets.secondaryUrl!!.endsWith("/media/yellow.png"))

        // Premium rows stay locked until unlocked on the device.
        WallpaperPreferences.unlockedWallpapers = setOf("7")
        // Unlock ids are strings. Wallpaper 7 is in the set and 5 is not, so only 5 stays locked.
        val premium = dao.getWallpapers(SearchType.IS_PREMIUM).associateBy { it.id }
        assertTrue(premium.getValue(5).isLocked)
        assertTrue(!premium.getValue(7).isLocked)
    }

    @Test
    fun roomCacheKeepsFetchedRowsAndFavourites() = runBlocking(Dispatchers.IO) {
        WallpaperPreferences.favoriteWallpapers = setOf("12")
        dao.getWallpapers(SearchType.CATEGORY(categoryId = 5))
        // A favourite that was not stored yet is not cached; the others are, with their category.
        val cached = dao.getLocalWallpapers().associateBy { it.id }
        assertEquals(setOf(13L, 14L, 16L), cached.keys)
        assertEquals(5L, cached.getValue(14).category!!.id)
        // Cached rows keep their lock state; 13 is premium and has not been unlocked.
        assertTrue(cached.getValue(13).isLocked)

        WallpaperPreferences.favoriteWallpapers = setOf("14")
        // isFavorite follows the preference set at read time, so switching it to 14 shows without
        // a new fetch.
        assertTrue(dao.getLocalWallpapers().first { it.id == 14L }.isFavorite)
        dao.insertWallpaper(cached.getValue(16).copy(isFavorite = true))
        // Room's own favourite query sees only the row inserted with isFavorite = true. Wallpaper
        // 14, a favourite only through the preference, is not in it.
        assertEquals(listOf(16L), (graph.database.get() as AppDatabase).wallpaperDao().getFavoriteWallpapers().map { it.id })
    }

    @Test
    fun counterCallIncrementsDownloads() = runBlocking(Dispatchers.IO) {
        val neon = dao.getWallpapers(SearchType.IS_LIVE).first { it.id == 5L }
        assertEquals(53L, neon.downloads)
        // Both calls pass the same object holding 53, and the fetch after them reads 55: one more
        // per call.
        dao.updateCount(neon)
        dao.updateCount(neon)
        assertEquals(55L, dao.getWallpapers(SearchType.IS_LIVE).first { it.id == 5L }.downloads)

        // A server that refuses the key, or none at all, gives empty lists, not errors.
        server.stop()
        // Running a server on the same port with another key makes it refuse the DEFAULT_KEY that
        // the earlier server accepted.
        server = ContentServer(server.port(), "another-key").also { it.start() }
        assertEquals(emptyList<Wallpaper>(), dao.getWallpapers())
        server.stop()
        // With no server listening, the fetch also ends as an empty list.
        assertEquals(emptyList<Wallpaper>(), dao.getWallpapers(SearchType.IS_LIVE))
    }
}
