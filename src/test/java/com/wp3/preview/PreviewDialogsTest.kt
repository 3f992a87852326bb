/*
 * Robolectric tests that open the real MainActivity with a locked keyguard and show a
 * DialogClickHandler prompt whose action counts its calls. They check that the action runs exactly
 * once and the prompt closes in three cases: a tap, the end of its countdown, and a countdown that
 * ends during a pause. Each test advances the main looper by hand through idle.
 */
package com.wp3.preview

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dialog.DialogClickHandler
import com.wp3.MainActivity
import com.wp3.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.wp3.StartRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.wp3.ContentServerRule

/** The rewarded-ad prompt of a locked wallpaper, shown in the app's activity. */
@RunWith(StartRunner::class)
class PreviewDialogsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The keyguard reports locked from before the activity starts.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Five seconds of looper time let the activity's posted start-up work run before any
        // prompt is shown.
        idle(5)
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * idleFor runs the main looper's tasks that fall due within the given time and advances its
     * clock; zero runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun watchAdsRunsTheActionOnceAndClosesThePrompt() {
        var watched = 0
        val prompt = DialogClickHandler { watched++ }
        controller.get().showDialog(prompt)
        idle()

        prompt.dialog!!.findViewById<View>(R.id.ll_watch_ads).performClick()
        idle()

        assertEquals(1, watched)
        // isAdded being false means the prompt is no longer attached to a fragment manager.
        assertFalse(prompt.isAdded)
    }

    @Test
    fun withoutATapTheCountdownShowsTheAdAfterThreeSeconds() {
        var watched = 0
        val prompt = DialogClickHandler { watched++ }
        controller.get().showDialog(prompt)
        idle(1)
        // After one second the countdown has not reached zero, so the action has not run.
        assertEquals(0, watched)

        // About four seconds of real time pass in 100 ms steps, with the due looper tasks run
        // after each step, which carries the count past three seconds.
        repeat(40) { Thread.sleep(100); idle() }

        assertEquals(1, watched)
        assertFalse(prompt.isAdded)
    }

    @Test
    fun aCountdownThatEndsWhileTheAppIsAwayShowsTheAdOnReturn() {
        var watched = 0
        val prompt = DialogClickHandler { watched++ }
        controller.get().showDialog(prompt)
        idle()
        controller.pause()

        // Zero is reached after three seconds, while paused; a further second goes by.
        repeat(50) { Thread.sleep(100); idle() }
        // Zero has passed during the pause, yet the action waits for resume.
        assertEquals(0, watched)
        controller.resume()
        idle()

        assertEquals(1, watched)
        assertFalse(prompt.isAdded)
    }
}
