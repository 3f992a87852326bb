/*
 * Runs the download-and-apply path below the UI: downloadAndApplyCoroutine drives the view model
 * for a wallpaper listed by WallpaperDAOImpl from a local ContentServer, and loadBitmap then
 * applies the file through Robolectric's shadowed WallpaperManager. setUp starts the server,
 * publishes its port in the "content.port" system property, then builds the client, the Room
 * database, the DAO and the view model, each from the one before. tearDown closes the database,
 * stops the server and clears the property. One test checks that a home apply downloads, records
 * and sets only the home bitmap; the other checks that a failed download leaves an error, no file
 * and no download record.
 */
package com.wp3.preview

import android.app.WallpaperManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.WallpaperPreferences
import app.media.codec.CodecUtils
import app.remoteconfig.DefaultValueProvider
import app.remoteconfig.RemoteConfigStore
import app.wallpaper.preview.ErrorState
import app.wallpaper.preview.SetHomeAction
import app.wallpaper.preview.SuccessState
import app.wallpaper.preview.WallpaperViewModel
import app.wallpaper.preview.downloadAndApplyCoroutine
import app.wallpaper.preview.loadBitmap
import com.wp3.features.categories.CategoryDaoImpl
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.features.wallpaper.WallpaperType
import com.wp3.room.AppDatabase
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** Set as wallpaper from the preview: download over the content server, apply state, WallpaperManager. */
@RunWith(RobolectricTestRunner::class)
class WallpaperApplyTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    private lateinit var client: SupabaseClient
    private lateinit var db: AppDatabase
    private lateinit var dao: WallpaperDAOImpl
    private lateinit var viewModel: WallpaperViewModel

    @Before
    fun setUp() {
        // The port the server actually got is read back with port() once it has started.
        server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
        // Published before anything that talks to the content server is built.
        System.setProperty("content.port", server.port().toString())
        RemoteConfigStore.init(context)
        client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        // A file-backed database; fallbackToDestructiveMigration drops and rebuilds it on a schema
        // mismatch, and main-thread queries serve the DAO calls made from runBlocking.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "wallpaper_db")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        dao = WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences)
        // The view model gets the real WallpaperManager instance, which Robolectric shadows, so
        // the apply can be checked through the shadow.
        viewModel = WallpaperViewModel(CodecUtils(), WallpaperManager.getInstance(context), dao, CategoryDaoImpl(client), context, WallpaperPreferences)
    }

    @After
    fun tearDown() {
        // The database closes first, then the server stops and its port is forgotten.
        db.close()
        server.stop()
        System.clearProperty("content.port")
    }

    /**
     * runBlocking waits for the whole apply; withContext moves it off the test thread, and
     * coroutineScope does not return until every child launched in it finishes, so applyRequests
     * holds the final state when this returns.
     */
    private fun downloadAndApply(wallpaper: Wallpaper, type: WallpaperType?) = runBlocking {
        withContext(Dispatchers.IO) {
            coroutineScope { downloadAndApplyCoroutine(this, viewModel, type, wallpaper, DownloadQuality._4K, false) }
        }
    }

    @Test
    fun setAsHomeDownloadsTheImageThenSetsItOnTheHomeScreenOnly() {
        // The first listed wallpaper that is neither live nor double.
        val wallpaper = runBlocking { dao.getWallpapers() }.first { !it.isLive && !it.isDouble }
        // Removes any earlier copy so this run must download it.
        File(wallpaper.getLocalPath()).delete()

        downloadAndApply(wallpaper, WallpaperType.HOME)

        val state = viewModel.applyRequests.value as SuccessState
        assertEquals(SetHomeAction(wallpaper.getLocalPath(), DownloadQuality._4K), state.state)
        assertTrue(File(wallpaper.getLocalPath()).length() > 0)
        // The download is recorded in preferences under the wallpaper id as a string.
        assertTrue(WallpaperPreferences.downloadedWallpapers.contains(wallpaper.id.toString()))

        // The preview applies a finished SetHome action through WallpaperManager (flag 1 = home).
        runBlocking(Dispatchers.IO) { loadBitmap(viewModel, wallpaper, WallpaperManager.FLAG_SYSTEM) }
        val shadow = shadowOf(WallpaperManager.getInstance(context))
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // No lock bitmap proves HOME touched the home screen alone.
        assertNull(shadow.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aFailedDownloadEndsInAnErrorWithoutMarkingTheWallpaperDownloaded() {
        // The id moves up by 1000 and the URL keeps its path but ends in missing.png, e.g.
        // ".../abc.jpg" becomes ".../missing.png", a file the server is not given.
        val wallpaper = runBlocking { dao.getWallpapers() }.first { !it.isLive && !it.isDouble }
            .let { it.copy(id = it.id + 1000, primaryUrl = it.primaryUrl!!.replaceAfterLast('/', "missing.png")) }

        // BOTH is asked for, yet the failure comes during the download, before any apply.
        downloadAndApply(wallpaper, WallpaperType.BOTH)

        // The error stays for the screen to see; an idle state after it would hide it.
        assertEquals(ErrorState(""), viewModel.applyRequests.value)
        // No partial file may be left at the local path.
        assertFalse(File(wallpaper.getLocalPath()).exists())
        // A failed download is not recorded as downloaded.
        assertFalse(WallpaperPreferences.downloadedWallpapers.contains(wallpaper.id.toString()))
    }
}
