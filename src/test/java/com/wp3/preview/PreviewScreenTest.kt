package com.wp3.preview

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.dialog.SetWallpaperBottomSheet
import app.wallpaper.preview.SuccessState
import com.wp3.MainActivity
import android.view.View
import com.wp3.R
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ContentServer

/** The preview screen as the app opens it: Set wallpaper, Home screen, the image on the home screen. */
@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
        System.setProperty("content.port", server.port().toString())
        // As StartTest: a device with its lock screen up, which MainActivity asks to dismiss.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(5)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("content.port")
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] or [seconds] pass, letting background work finish. */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(100)
            idle()
        }
    }

    private fun wallpaper(id: Long) =
        Wallpaper(id, "Green", null, null, "http://127.0.0.1:${server.port()}/media/green.png", null,
            "http://127.0.0.1:${server.port()}/media/green.png", 0, 0, isLive = false, isDouble = false)

    @Test
    fun setWallpaperOnTheHomeScreenDownloadsAndAppliesTheImage() {
        val activity = controller.get()
        val wallpaper = wallpaper(4242).also { File(it.getLocalPath()).delete() }
        // As WallpaperPreviewActions opens it.
        activity.navController.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper))
        idle(1)
        val preview = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as PreviewWallpaperListFragment

        preview.binding!!.cvApply.performClick()
        waitFor(5) { activity.supportFragmentManager.findFragmentByTag("SetWallpaperBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("SetWallpaperBottomSheet") as SetWallpaperBottomSheet
        sheet.dialog!!.findViewById<View>(R.id.ll_home_screen).performClick()
        sheet.dialog!!.findViewById<View>(R.id.tv_set_wallpaper).performClick()

        waitFor(20) { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertEquals(File(wallpaper.getLocalPath()).exists(), true)
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
