/*
 * Follows a crash from handler to screen. Installing HakiUncaughtExceptionHandler replaces the
 * default handler, and an exception passed to it starts HakiCrashHandlerActivity with the trace as
 * an extra. An activity built from that same intent then combines the typed feedback and the trace
 * into a report, which the title opens and a dialog button copies. The handler is process-wide, so
 * the JVM's original is kept and put back after the test.
 */
package com.wp3.system

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.android.haki.system.HakiCrashHandlerActivity
import com.wp3.R
import core.HakiUncaughtExceptionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The crash screen: an uncaught error opens it with its stack trace; its title shows and copies the report. */
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    /**
     * JUnit 4 builds a new instance per test, so this captures the handler before initialize()
     * replaces it.
     */
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** The crash handler (and Crashlytics, which the screen starts) replace the process-wide handler: give the JVM's back. */
    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(jvmHandler)

    @Test
    fun uncaughtErrorOpensCrashScreenWhoseDetailsCarryTraceAndFeedback() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        HakiUncaughtExceptionHandler.initialize(app)
        // Calling the handler directly, rather than throwing, keeps the test thread alive while
        // the handler sees a crash.
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("wallpaper list broke"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HakiCrashHandlerActivity::class.java.name, started.component!!.className)
        // The trace travels as a string extra under this key, and the report below must embed it
        // verbatim.
        val trace = started.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")!!
        assertTrue(trace.contains("IllegalStateException: wallpaper list broke"))

        // Built from the started intent, so the activity gets the same extra.
        val activity = Robolectric.buildActivity(HakiCrashHandlerActivity::class.java, started).setup().get()
        activity.findViewById<EditText>(R.id.et_user_feedback)!!.setText("it crashed on open")
        assertEquals("it crashed on open", activity.feedbackText)

        // The report dialog is posted, so the looper is idled before the latest dialog is read.
        activity.findViewById<TextView>(R.id.tv_crash_title)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val report = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(report.contains("User feedback: it crashed on open"))
        // Checks the exact header: two spaces, then a newline before the trace.
        assertTrue(report.contains("Stack trace:  \n$trace"))

        // The neutral button copies the report. Idling lets the copy run before the clipboard is
        // read.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(report, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
