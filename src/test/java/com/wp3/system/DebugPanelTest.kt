/*
 * Opens the debug panel with an explicit intent and checks it through its views. The four card
 * titles must appear in a fixed order. The remote-server switch must flip
 * DebugController.serverEnabled and start or stop AndroidRemoteDebugger on port 8080. An
 * interstitial row must show a masked value and copy it whole. The server and the flag are
 * process-wide state, so they are reset after the test.
 */
package com.wp3.system

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.android.haki.debugger.HakiDebuggerActivity
import com.wp3.R
import debug.DebugController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

/** The ad library's debug panel, started by an explicit intent: its sections, its switch, a row's copy. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @After
    fun stopServer() {
        // Stops the server and resets the flag, both of which outlive the activity, so a following
        // test starts with the switch off.
        AndroidRemoteDebugger.stop()
        DebugController.serverEnabled = false
    }

    /**
     * Depth-first pre-order: a view comes before its children, and a view that is not a group
     * yields only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    @Test
    fun panelListsItsSectionsItsSwitchRunsTheRemoteServerAndARowCopiesItsFullValue() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(HakiDebuggerActivity::class.java, Intent(app, HakiDebuggerActivity::class.java)).setup().get()
        val cards = activity.findViewById<LinearLayout>(R.id.debug_cards_container)
        // Assumes each card's first child is a group whose first child is the title TextView. Any
        // other layout makes a cast throw.
        val titles = (0 until cards.childCount).map { ((cards.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as TextView }
        assertEquals(listOf("Basic Information", "Debugger Remote Server", "AdMob Ad Units", "AppLovin Ad Units"), titles.map { it.text.toString() })

        // "Debug Remote Server": on, the remote debugger serves on the Remote URL's port 8080; off, it stops.
        val switch = cards.findViewById<SwitchCompat>(R.id.settings_switch)
        // The switch starts off because serverEnabled is false at launch.
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(DebugController.serverEnabled)
        // Switching on must start the server on port 8080.
        assertEquals(8080, AndroidRemoteDebugger.port())
        switch.performClick()
        // Switching off must clear both the flag and the debugger's own enabled state.
        assertFalse(DebugController.serverEnabled || AndroidRemoteDebugger.isEnable())

        // AdMob's interstitial row (the manifest names none: the test unit) shows its value masked and copies it in full.
        val row = cards.descendants().first { it.id == R.id.settings_text_field_label && (it as TextView).text == "Interstitial" }.parent as ViewGroup
        val input = row.findViewById<TextView>(R.id.settings_text_field_input)
        // Of the 38 characters, the first four and the last four are kept and the 30 between are
        // starred, so the length stays 38.
        assertEquals("ca-a******************************3712", input.text.toString())
        // Tapping the input copies the unmasked value. Idling lets the copy finish before the
        // clipboard is read.
        input.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("ca-app-pub-3940256099942544/1033173712", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
