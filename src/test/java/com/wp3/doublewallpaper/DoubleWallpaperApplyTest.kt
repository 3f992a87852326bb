/*
 * Builds DoubleWallpaperViewModel by hand from a DAO, a Room database and a Supabase client,
 * against a local ContentServer whose port is published through the content.port property before
 * the other parts are created. The test deletes both cached image files of the first double
 * wallpaper and then runs setWallpaperSelectedJob on the IO dispatcher. Next it pumps the main
 * looper until wallpapers3 reaches a SuccessState, and finally checks the files, the downloaded
 * set and both bitmaps in WallpaperManager. tearDown closes the database, stops the server and
 * clears the property in that order.
 */
package com.wp3.doublewallpaper

import android.app.WallpaperManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import app.media.codec.CodecUtils
import app.remoteconfig.DefaultValueProvider
import app.remoteconfig.RemoteConfigStore
import app.wallpaper.work.DoubleWallpaperViewModel
import app.wallpaper.work.SuccessState
import app.wallpaper.work.setWallpaperSelectedJob
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import io.github.jan.supabase.createSupabaseClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ContentServer

/** Setting a double wallpaper: both images fetched, then one on each screen. */
@RunWith(RobolectricTestRunner::class)
class DoubleWallpaperApplyTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    private lateinit var db: AppDatabase
    private lateinit var viewModel: DoubleWallpaperViewModel

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, which port() then reads back for the property.
        server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
        System.setProperty("content.port", server.port().toString())
        RemoteConfigStore.init(context)
        // Created after content.port is set. Its two strings come from DefaultValueProvider and
        // its settings from ConfigBlock(20).
        val client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        // An on-disk database. Main-thread queries are allowed so that the DAO can be called from
        // runBlocking on the test thread.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "wallpaper_db")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        val dao = WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences)
        viewModel = DoubleWallpaperViewModel(WallpaperManager.getInstance(context), context, dao, CodecUtils(), NetworkChecker(context), WallpaperPreferences)
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("content.port")
    }

    @Test
    fun setDownloadsBothImagesThenSetsOneOnEachScreen() {
        val wallpaper = runBlocking { viewModel.wallpaperDao.getWallpapers(SearchType.IS_DOUBLE()) }.first()
        // Deleting both files first means the length checks below can pass only if the job wrote
        // them again. Deleting a missing file just returns false.
        File(wallpaper.getPrimaryUrlFilePath()).delete()
        File(wallpaper.getSecondaryUrlFilePath()).delete()

        runBlocking(Dispatchers.IO) { setWallpaperSelectedJob(viewModel, wallpaper, true) }
        // The apply step runs in the view model's scope on the main thread.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 50 ms for up to 30 seconds. On a timeout the loop simply ends, and the
        // assertion below reports the state.
        while (viewModel.wallpapers3.value !is SuccessState && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertEquals(SuccessState(true), viewModel.wallpapers3.value)
        assertTrue(File(wallpaper.getPrimaryUrlFilePath()).length() > 0)
        assertTrue(File(wallpaper.getSecondaryUrlFilePath()).length() > 0)
        // The id is stored as a string in downloadedWallpapers.
        assertTrue(WallpaperPreferences.downloadedWallpapers.contains(wallpaper.id.toString()))
        val shadow = shadowOf(WallpaperManager.getInstance(context))
        val deadline2 = System.currentTimeMillis() + 5_000
        // A separate 5 second wait for both bitmaps. This loop only sleeps and never idles the
        // main looper.
        while ((shadow.getBitmap(WallpaperManager.FLAG_LOCK) == null || shadow.getBitmap(WallpaperManager.FLAG_SYSTEM) == null) && System.currentTimeMillis() < deadline2) {
            Thread.sleep(50)
        }
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
