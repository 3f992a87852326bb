/*
 * Shows RatingDialogFragment over a launched MainActivity and taps its stars. It checks the
 * callback, the stored feedback, the started intents and the rating flag. The fragment is built
 * with a callback that appends each (count, text) pair to rated, so the assertions see exactly
 * what it reported. Star n sits at adapter position n-1 of rv_stars inside the dialog's own
 * window. This class runs under the plain RobolectricTestRunner rather than StartRunner.
 */
package com.wp3.rating

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.WallpaperPreferences
import com.google.firebase.database.FirebaseDatabase
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.dialog.RatingDialogFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.wp3.ContentServerRule

/** The rating dialog, shown in the app's activity: a low rating sends feedback, five stars go to the store. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * One entry per callback call; an empty list means the dialog reported nothing.
     */
    private val rated = mutableListOf<Pair<Int, String>>()
    /**
     * JUnit makes a new instance for each test, so rated and the dialog start fresh every time.
     */
    private val dialog = RatingDialogFragment { count, text -> rated += count to text }

    @Before
    fun setUp() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle(5)
        // Adds the fragment through the activity; the idle lets the fragment transaction run so
        // the dialog exists.
        controller.get().showDialog(dialog)
        idle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun tapStar(number: Int) {
        // The views live in the fragment's Dialog window, so they are looked up there and not in
        // the activity.
        val stars = dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_stars)
        // Star 3 is position 2; the !! fails the test if that star is not bound.
        stars.findViewHolderForAdapterPosition(number - 1)!!.itemView.performClick()
        idle()
    }

    @Test
    fun threeStarsAndFeedbackAreStoredAndMailed() {
        tapStar(3)
        dialog.dialog!!.findViewById<EditText>(R.id.et_feedback).setText("More dark wallpapers")
        dialog.dialog!!.findViewById<android.view.View>(R.id.tv_submit).performClick()
        idle()

        assertEquals(listOf(3 to "More dark wallpapers"), rated)
        // The feedbacks node must hold one child, under a key that is not checked, with the
        // message and a Long timestamp.
        val feedbacks = FirebaseDatabase.getInstance().getReference("feedbacks").get().result.value as Map<*, *>
        val stored = feedbacks.values.single() as Map<*, *>
        assertEquals("More dark wallpapers", stored["message"])
        assertTrue(stored["timestamp"] is Long)
        // The feedback mail is started as a chooser wrapping a SENDTO to "mailto:" whose text ends
        // with the feedback.
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("More dark wallpapers"))
        // Both paths set showLogicRating to true and dismiss the dialog.
        assertTrue(WallpaperPreferences.showLogicRating)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val activity = controller.get()
        tapStar(5)

        // Five stars report an empty text without any submit tap and go straight to the store.
        assertEquals(listOf(5 to ""), rated)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A VIEW intent to this package's store page, not a chooser.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        assertTrue(WallpaperPreferences.showLogicRating)
        assertFalse(dialog.isAdded)
    }
}
