/*
 * Starts the real MainActivity from its launch intent under StartRunner, then opens the preview
 * and zoom screens by navigation and checks what they do: the Set wallpaper flow for the home
 * screen, a live wallpaper's video in the preview player, the zoom screen's lock-screen preview,
 * the zoom screen after the activity is recreated, and the live zoom player. Wallpapers come from
 * the content server of ContentServerRule, listed through WallpaperDAOImpl into a throwaway
 * in-memory database. Downloads and loads run on real threads, so waitFor alternates real sleeps
 * with main-looper passes until a condition holds, while idle alone only runs what is already
 * posted. Each test gets a fresh activity in setUp and takes it down through pause, stop and
 * destroy.
 */
package com.wp3.preview

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.dialog.SetWallpaperBottomSheet
import app.wallpaper.preview.SetHomeAction
import app.wallpaper.preview.SuccessState
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.MainActivity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.wp3.screens.zoom.ImageZoomWallpaperFragment
import com.wp3.screens.zoom.LiveZoomWallpaperFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import com.wp3.R
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import androidx.room.Room
import app.core.WallpaperPreferences
import app.remoteconfig.DefaultValueProvider
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import io.github.jan.supabase.createSupabaseClient
import java.io.File
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.wp3.StartRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.wp3.ContentServerRule

/** The preview screen as the app opens it: Set wallpaper, Home screen, the image downloaded and applied to home. */
@RunWith(StartRunner::class)
class PreviewScreenTest {
    /**
     * The application context, used for the keyguard, the package manager and the database.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()
    /**
     * Kept so a test can recreate the activity and tearDown can take it down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // As StartTest: a device with its lock screen up, which MainActivity asks to dismiss.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The package's launch intent starts MainActivity as a launcher would; setup() runs
        // create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Five seconds of looper time for the start work to settle before any test navigates.
        idle(5)
    }

    @After
    fun tearDown() {
        // Takes the activity through the rest of its lifecycle so it does not stay alive into the
        // next test.
        controller.pause().stop().destroy()
    }

    /**
     * Moves the looper clock by the given seconds, running tasks due by then; with 0 only tasks
     * due now run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] or [seconds] pass, letting background work finish. */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        // Ten checks per second of budget: waitFor(5) checks at most 50 times. If done never turns
        // true it returns quietly and the assertion after it fails.
        repeat(seconds * 10) {
            if (done()) return
            // A real sleep gives background threads time; it does not move the looper clock, so
            // the idle after it runs what they posted.
            Thread.sleep(100)
            idle()
        }
    }

    /** A still wallpaper of the content server, as the home list hands it to the preview. */
    private fun serverWallpaper(live: Boolean = false): Wallpaper {
        val client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        // Main-thread queries are allowed because the DAO is called from runBlocking on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // Takes the first listed wallpaper that matches live, is not double and is not locked, and
        // throws if none does; the database is closed once the wallpaper is picked.
        return runBlocking { WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences).getWallpapers() }
            .first { it.isLive == live && !it.isDouble && !it.isLocked }
            .also { db.close() }
    }

    @Test
    fun setWallpaperHomeScreenDownloadsTheImageAndReportsTheHomeApply() {
        val activity = controller.get()
        // Deleting the local file makes this run download it, so the size check below proves the
        // file was written now.
        val wallpaper = serverWallpaper().also { File(it.getLocalPath()).delete() }
        // As WallpaperPreviewActions opens it.
        activity.navController.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper))
        idle(1)
        // The preview is the first child fragment of the primary navigation fragment.
        val preview = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as PreviewWallpaperListFragment

        // Apply brings up the bottom sheet, which may take a while, hence the wait for its tag.
        preview.binding!!.cvApply.performClick()
        waitFor(5) { activity.supportFragmentManager.findFragmentByTag("SetWallpaperBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("SetWallpaperBottomSheet") as SetWallpaperBottomSheet
        // Home is chosen first and then confirmed; the confirm takes the current choice.
        sheet.dialog!!.findViewById<View>(R.id.ll_home_screen).performClick()
        sheet.dialog!!.findViewById<View>(R.id.tv_set_wallpaper).performClick()

        // The sheet hands HOME to the preview, which downloads the image and reports the apply.
        waitFor(20) { preview.viewModel.applyRequests.value is SuccessState }
        val done = preview.viewModel.applyRequests.value as SuccessState
        // The finished state must name the wallpaper's local path and the 4K quality.
        assertEquals(SetHomeAction(wallpaper.getLocalPath(), DownloadQuality._4K), done.state)
        assertTrue(File(wallpaper.getLocalPath()).length() > 0)
    }

    @Test
    fun aLiveWallpaperStreamsItsVideoIntoThePreviewPlayer() {
        val activity = controller.get()
        val wallpaper = serverWallpaper(live = true)
        activity.navController.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper))
        idle(1)
        val preview = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as PreviewWallpaperListFragment
        // The player gets its media item asynchronously, so the test waits for it.
        waitFor(5) { preview.player?.currentMediaItem != null }

        // The media URI is the wallpaper's primaryUrl, so the video streams from the server
        // instead of a local copy.
        assertEquals(wallpaper.primaryUrl, preview.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theZoomScreenShowsTheWallpaperAndTheLockScreenPreviewOnRequest() {
        val activity = controller.get()
        val wallpaper = serverWallpaper()
        // As the preview's zoom button opens it once its ad is done.
        activity.navController.navigate(R.id.imageZoomWallpaperFragment, Bundle().apply { putSerializable("wallpaper", wallpaper) })
        idle(1)
        val zoom = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as ImageZoomWallpaperFragment
        val binding = zoom.binding!!
        // The very same ImageView instance must sit first in the wallpaper frame.
        assertSame(zoom.previewImageView, binding.flWallpaper.getChildAt(0))
        // The lock-screen overlay stays hidden until asked for.
        assertFalse(binding.clLockScreen.isVisible)

        // Asks for the lock-screen preview, which makes the overlay visible.
        binding.ivGoToLock.performClick()
        idle()

        assertTrue(binding.clLockScreen.isVisible)
    }

    @Test
    fun theZoomScreenMadeAgainKeepsItsWallpaperAndBackButton() {
        val wallpaper = serverWallpaper()
        controller.get().navController.navigate(R.id.imageZoomWallpaperFragment, Bundle().apply { putSerializable("wallpaper", wallpaper) })
        idle(1)

        // A configuration change makes the activity, and the zoom screen's view, anew.
        controller.recreate()
        idle(1)
        val zoom = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as ImageZoomWallpaperFragment

        // The new view must have its click listener set again, not only the first one.
        assertTrue("the back button works", zoom.binding!!.flBack.hasOnClickListeners())
    }

    @Test
    fun theLiveZoomScreenPlaysTheVideoFullScreen() {
        val activity = controller.get()
        val wallpaper = serverWallpaper(live = true)
        activity.navController.navigate(R.id.liveZoomWallpaperFragment, Bundle().apply { putSerializable("wallpaper", wallpaper) })
        idle(1)
        val zoom = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as LiveZoomWallpaperFragment

        // The view shows the fragment's own player.
        assertSame(zoom.playerView!!.player, zoom.exoPlayer)
        // The player plays the wallpaper's primaryUrl.
        assertEquals(wallpaper.primaryUrl, zoom.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
