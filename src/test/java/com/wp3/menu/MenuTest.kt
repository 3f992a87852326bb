/*
 * Drives the app's menu under Robolectric against a local content server. setUp starts the server
 * and publishes its port through the "content.port" system property. It then locks the keyguard,
 * launches MainActivity from its launcher intent and taps the menu button, so each test begins on
 * the menu. The row helpers scroll a RecyclerView to an adapter position before reading its
 * holder, because a position that is not laid out has none. tearDown resets the process-wide state
 * a test can change: the stored language, the app locales, the server and the property.
 */
package com.wp3.menu

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.core.WallpaperPreferences
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.ConcurrencyLimits
import com.wp3.MainActivity
import com.wp3.StartRunner
import com.wp3.R
import com.wp3.dialog.RatingDialogFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ContentServer

/** The menu, opened from the app bar's menu button: the language row and its screen, rate and share. */
@RunWith(StartRunner::class)
class MenuTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        // The app builds its content URL once a process; an earlier test may have fixed its port.
        val port = if (ConcurrencyLimits.cpuLimit.isInitialized()) (ConcurrencyLimits.cpuLimit.value as String).substringAfterLast(':').toInt() else 0
        // The property takes server.port() rather than the requested value, which is 0 when no
        // earlier test fixed it. A stored value ending in ":8080" would give 8080.
        server = ContentServer(port, ContentServer.DEFAULT_KEY).also { it.start() }
        System.setProperty("content.port", server.port().toString())
        // Locked before the activity is built, so the launch already sees a locked keyguard.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Five seconds of main-looper time let delayed start-up work run before the menu button is
        // tapped.
        idle(5)
        activity.findViewById<android.view.View>(R.id.fl_menu).performClick()
        idle()
    }

    @After
    fun tearDown() {
        // The activity goes through its whole lifecycle to destroyed before the shared state below
        // is reset.
        controller.pause().stop().destroy()
        // Back to "en", since the language test saves "fr" into the same preference object.
        WallpaperPreferences.languagePref = "en"
        // An empty list clears the per-app locale, so the system locales apply again.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        server.stop()
        System.clearProperty("content.port")
    }

    /**
     * Advances the main looper's clock by seconds and runs what falls due; with 0 it runs only
     * what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * list defaults to the menu's RecyclerView. The scroll and idle are needed because
     * findViewHolderForAdapterPosition returns null for an unbound position, and the !! then fails
     * the test.
     */
    private fun row(position: Int, list: Int = R.id.rvMenu): android.view.View {
        val rows = activity.findViewById<RecyclerView>(list)
        rows.scrollToPosition(position)
        idle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(position: Int) {
        row(position).performClick()
        idle()
    }

    @Test
    fun theLanguageRowOpensTheLanguageScreenWhereAChoiceIsStoredAndApplied() {
        assertEquals(R.id.menuFragment, activity.getNavController().currentDestination!!.id)
        // Position 5 is expected to be the language row.
        tap(5)
        assertEquals(R.id.languageFragment, activity.getNavController().currentDestination!!.id)
        // Position 4 of the language list is expected to be French.
        val french = row(4, R.id.rvLanguage)
        assertEquals("Français", french.findViewById<TextView>(R.id.tv_language).text.toString())
        french.performClick()
        // Two seconds for the choice to show: its checkbox ticked and Save visible.
        idle(2)
        // The row is looked up again because the holder may have been rebound after the click.
        assertTrue(row(4, R.id.rvLanguage).findViewById<CompoundButton>(R.id.cb_selected).isChecked)
        val save = activity.findViewById<TextView>(R.id.tvSave)
        assertTrue(save.isShown)

        // Save is expected to store the tag, apply it as the app locale and return to the menu;
        // the three assertions below check each of these.
        save.performClick()
        idle()
        assertEquals("fr", WallpaperPreferences.languagePref)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(R.id.menuFragment, activity.getNavController().currentDestination!!.id)
    }

    @Test
    fun rateShowsTheRatingDialogAndShareSendsTheStoreLink() {
        // Position 6 opens the rating dialog. It is dismissed at once so it cannot cover the next
        // row that is tapped.
        tap(6)
        assertTrue(activity.supportFragmentManager.fragments.any { it is RatingDialogFragment })
        activity.supportFragmentManager.fragments.filterIsInstance<RatingDialogFragment>().forEach { it.dismissNow() }

        // Position 8 shares; nextStartedActivity returns the chooser intent that the share
        // started.
        tap(8)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The SEND intent travels inside the chooser as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with a newline and then this package's store page.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nhttps://play.google.com/store/apps/details?id=${app.packageName}"))
    }
}
