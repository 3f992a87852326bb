package com.wp3.onboarding

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.wallpaper.listeners.UniversalAdDialog
import com.wp3.MainActivity
import com.wp3.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The first launch as a user goes through it, from the splash's hand-over to the onboarding's last page. */
object FirstRun {
    /**
     * Advances the paused main looper's clock by [seconds], running whatever falls due; 0 runs
     * only what is due now.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done] (30 s at most), closing an ad screen that shows meanwhile; the ads closed. */
    fun waitFor(done: () -> Boolean): Int {
        var closed = 0
        // Wall-clock deadline: network and other background work runs on real threads, not looper
        // time.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // A UniversalAdDialog is passed over; any other showing dialog is dismissed and
            // counted, at most one per pass.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is UniversalAdDialog }?.let { it.dismiss(); closed++ }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives background threads time between looper slices.
            Thread.sleep(20)
        }
        return closed
    }

    /**
     * Throws if the graph has no current destination yet.
     */
    fun destination(activity: MainActivity) = activity.navController.currentDestination!!.id

    /** The splash has handed over: the language screen (no way back), English, Save; then Next to the last page. */
    fun toTheLastPage(activity: MainActivity) {
        assertEquals(R.id.languageFragment, destination(activity))
        // The language screen is the graph's first entry, with no back arrow.
        assertNull(activity.navController.previousBackStackEntry)
        assertFalse(activity.findViewById<android.view.View>(R.id.flBack).isShown)
        val languages = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        // Position 1 is English; the row binds only once the list has laid out.
        waitFor { languages.findViewHolderForAdapterPosition(1) != null }
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(2)
        activity.findViewById<TextView>(R.id.tvSave).performClick()
        waitFor { activity.findViewById<ViewPager2>(R.id.vpOnboarding) != null }
        // The onboarding takes the language screen's place, on its first page.
        assertEquals(R.id.onboardingFragment, destination(activity))
        assertNull(activity.navController.previousBackStackEntry)
        val pager = activity.findViewById<ViewPager2>(R.id.vpOnboarding)
        assertEquals(0, pager.currentItem)
        // Three Next taps take page 0 to page 3, the last, where Next gives way to Continue.
        repeat(3) {
            assertTrue(activity.findViewById<TextView>(R.id.tvNext).isShown)
            activity.findViewById<TextView>(R.id.tvNext).performClick()
            idle(1)
        }
        assertEquals(3, pager.currentItem)
        assertFalse(activity.findViewById<TextView>(R.id.tvNext).isShown)
        assertTrue(activity.findViewById<TextView>(R.id.tvContinue).isShown)
    }
}
