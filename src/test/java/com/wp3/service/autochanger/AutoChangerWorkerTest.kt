/*
 * Runs AutoChangerWorker in isolation through TestListenableWorkerBuilder. setUp inserts four
 * cached wallpapers: two plain ones, a double one and a live one. It writes PNG files for the
 * first three at the paths the Wallpaper model gives, with distinct widths, and sets the interval
 * to one hour. Each test picks the selected ids and the time of the last change, runs doWork, and
 * reads either the bitmap width shown on each screen through Robolectric's WallpaperManager shadow
 * or the shared preferences the live path writes.
 */
package com.wp3.service.autochanger

import android.app.WallpaperManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.core.WallpaperPreferences
import app.remoteconfig.RemoteConfigStore
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.toRoomEntity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The periodic auto changer: which saved wallpaper is next, and where it goes. */
@RunWith(RobolectricTestRunner::class)
class AutoChangerWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One hour in milliseconds, used both as the change interval and as the step for back-dating
     * the last change.
     */
    private val hour = 3_600_000L

    /**
     * Paths are derived from the Wallpaper, so a call here must pass the same id and flags as the
     * inserted record to name the same files.
     */
    private fun wallpaper(id: Long, isLive: Boolean = false, isDouble: Boolean = false) =
        Wallpaper(id, "w$id", null, null, "http://127.0.0.1/media/$id.png", "http://127.0.0.1/media/${id}b.png", null, 0, 0, isLive, isDouble)

    /** A real PNG whose width tells the wallpapers apart once WallpaperManager decodes it. */
    private fun png(path: String, width: Int) {
        // The height is fixed at 8 pixels; only the width carries the identity, for example 22 for
        // wallpaper 2.
        ImageIO.write(BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", File(path))
    }

    @Before
    fun setUp() {
        // The application's start opens the preference store before any work runs.
        RemoteConfigStore.init(context)
        val dao = getWallpaperDao(context)
        // The inserts run on the IO dispatcher, off the test's main thread, and finish before any
        // test starts.
        runBlocking(Dispatchers.IO) {
            listOf(wallpaper(1), wallpaper(2), wallpaper(3, isDouble = true), wallpaper(4, isLive = true))
                .forEach { dao.insertWallpaper(it.toRoomEntity()) }
        }
        // The live wallpaper, id 4, gets no image file; its test checks only what it hands to the
        // live wallpaper service.
        png(wallpaper(1).getLocalPath(), 11)
        png(wallpaper(2).getLocalPath(), 22)
        // The double wallpaper needs two files, one for each of its image paths, with widths 31
        // and 32 so the two screens can be told apart.
        png(wallpaper(3, isDouble = true).getPrimaryUrlFilePath(), 31)
        png(wallpaper(3, isDouble = true).getSecondaryUrlFilePath(), 32)
        WallpaperPreferences.pref_autoChangerDuration = hour
    }

    private fun run(live: Boolean = false): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder<AutoChangerWorker>(context)
            .setInputData(workDataOf("is_using_live_wallpaper" to live))
            .build()
        // WorkManager runs a CoroutineWorker off the main thread.
        return runBlocking(Dispatchers.Default) { worker.doWork() }
    }

    /**
     * Gives null when nothing has been set for that screen flag.
     */
    private fun shownWidth(which: Int) = shadowOf(WallpaperManager.getInstance(context)).getBitmap(which)?.width

    @Test
    fun eachElapsedIntervalMovesToTheNextSelectedWallpaper() {
        WallpaperPreferences.autoChangerWallpaperIdsList = listOf(1L, 2L)
        // A minute past three full intervals, so the elapsed count is three and not just short of
        // it.
        WallpaperPreferences.pref_lastTimeAutoChanger = System.currentTimeMillis() - 3 * hour - 60_000

        assertEquals(ListenableWorker.Result.success(), run())

        // Three intervals over two wallpapers: index 1, the second one, on both screens.
        assertEquals(22, shownWidth(WallpaperManager.FLAG_SYSTEM))
        assertEquals(22, shownWidth(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aDoubleWallpaperPutsItsFirstImageHomeAndItsSecondOnTheLockScreen() {
        WallpaperPreferences.autoChangerWallpaperIdsList = listOf(3L)
        // Exactly one interval ago, and with a single selected wallpaper any count picks it.
        WallpaperPreferences.pref_lastTimeAutoChanger = System.currentTimeMillis() - hour

        assertEquals(ListenableWorker.Result.success(), run())

        // The home screen shows width 31, the first image, and the lock screen shows width 32, the
        // second.
        assertEquals(31, shownWidth(WallpaperManager.FLAG_SYSTEM))
        assertEquals(32, shownWidth(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun theLiveChangerOnlyHandsTheVideoToTheLiveWallpaperService() {
        WallpaperPreferences.autoChangerWallpaperIdsList = listOf(4L)
        // The last change is set to now; the live path is checked only through the preferences it
        // writes.
        WallpaperPreferences.pref_lastTimeAutoChanger = System.currentTimeMillis()

        assertEquals(ListenableWorker.Result.success(), run(live = true))

        val prefs = context.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE)
        // The video path stored is the wallpaper's media link, not a local file path.
        assertEquals(wallpaper(4, isLive = true).getMediaLink(), prefs.getString("path_video_path", null))
        assertEquals("EXTERNAL", prefs.getString("video_type_save", null))
    }

    @Test
    fun noSelectedWallpaperInTheCacheFails() {
        // Id 99 was never inserted, so the worker finds nothing to apply and must report failure.
        WallpaperPreferences.autoChangerWallpaperIdsList = listOf(99L)
        WallpaperPreferences.pref_lastTimeAutoChanger = System.currentTimeMillis() - hour

        assertEquals(ListenableWorker.Result.failure(), run())
    }
}
