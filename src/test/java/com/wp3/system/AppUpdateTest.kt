/*
 * Drives the update check end to end under Robolectric. Each test starts from cleared preferences,
 * seeds the update type (and, for the dialog, the mode) there, then runs the worker directly or
 * feeds the observer lifecycle and ad-session events. It reads the results from the shadow
 * notification manager, the started-activity queue and the latest shadow dialog. The preferences
 * are the state that the worker, the update screen and the dialog rule share. Notification id 1001
 * and channel "haki_update_channel" identify the notice in every check.
 */
package com.wp3.system

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.startup.InitializationProvider
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.update.AppUpdateDialog
import app.update.AppUpdateEmergencyObserver
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.adapter.empty.EmptyAppOpen
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.remoteconfig.RemoteConfigStore
import com.android.haki.update.HakiAppUpdateActivity
import com.android.haki.update.HakiAppUpdateWorker
import com.wp3.R
import haki.config.HakiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The daily app-update check: scheduled at start, it tells the user of an update (Google Play can't
 * be asked here, so the config's update type decides) at most once every 7 days; the notification
 * opens the update screen, which sends the user to the store. In "dialog" mode an app-open ad is
 * followed by the update dialog.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, so 7 * day = 604,800,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private lateinit var app: Application
    private lateinit var notifications: NotificationManager

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Granted up front so that posting the notice does not hinge on the runtime notification
        // permission, which Android 13 and later require.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must run before prefs(), which reads the preferences through RemoteConfigStore.
        RemoteConfigStore.init(app)
        // commit() writes synchronously, unlike apply(). Clearing matters because the process
        // keeps these preferences between tests: a LAST_NOTIFIED_TIME left by the seven-day test
        // would otherwise suppress the notice in another test.
        prefs().edit().clear().commit()
    }

    /** The app's preferences ("CLEAN_PREFERENCES"), as the process keeps them from test to test. */
    private fun prefs() = RemoteConfigStore.preferences()

    /**
     * Builds the worker outside WorkManager, so no scheduling or network constraint applies.
     * runBlocking waits for doWork on a Default thread, so its result and its notice exist before
     * the caller asserts.
     */
    private fun runWorker(): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder<HakiAppUpdateWorker>(app).build()
        return runBlocking(Dispatchers.Default) { worker.doWork() }
    }

    @Test
    fun startSchedulesTheCheckWhoseNoticeOpensTheUpdateScreen() {
        // The host's part: Android creates the manifest's App Startup provider as the process starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.wp3.androidx-startup")
        // single() throws on zero or several entries, so this also checks that start-up enqueues
        // exactly one job under this unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The constraint is checked only here, because runWorker bypasses it.
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)

        prefs().edit().putString("haki_app_update_type", "flexible").commit()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Fetches the posted notice by its id, 1001.
        val notice = shadowOf(notifications).getNotification(1001)
        assertEquals("haki_update_channel", notice.channelId)
        // savedIntent is the Intent wrapped in the notice's PendingIntent, which is the one a tap
        // would fire.
        val opened = shadowOf(notice.contentIntent).savedIntent
        assertEquals(HakiAppUpdateActivity::class.java.name, opened.component!!.className)
        // Told once, the type is "real": the update dialog's rule reads it.
        assertEquals("real", prefs().getString("haki_app_update_type", null))

        // The host's part: the installed package's icon (Robolectric's package manager has none of its own).
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.drawable.ic_launcher))
        // setup() runs create, start and resume with the notice's intent. idleMainLooper then runs
        // any posted work before the views are read.
        val screen = Robolectric.buildActivity(HakiAppUpdateActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(HakiConfig.haki_app_update_content, screen.findViewById<TextView>(R.id.tv_update_content)!!.text.toString())
        screen.findViewById<TextView>(R.id.tv_update_go_to_store)!!.performClick()
        // nextStartedActivity pops the most recent start, which is the store intent fired by the
        // click.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun noticeComesAtMostOnceEverySevenDaysAndOnlyForAnAnnouncedUpdate() {
        // With cleared preferences no type is stored, and the worker is expected to post nothing.
        runWorker()
        assertNull("type \"none\": no update announced", shadowOf(notifications).getNotification(1001))

        prefs().edit().putString("haki_app_update_type", "flexible").commit()
        runWorker()
        // Clears only the posted notice, not LAST_NOTIFIED_TIME, so the next null really comes
        // from the 7-day rule.
        notifications.cancelAll()
        // Sets the last notice to 7 days minus 1 minute ago (6 d 23 h 59 min), which is still
        // inside the window. The one-minute margin keeps the check clear of the exact boundary and
        // of the worker's own run time.
        prefs().edit().putLong("LAST_NOTIFIED_TIME", System.currentTimeMillis() - 7 * day + 60_000).commit()
        runWorker()
        assertNull("told less than 7 days ago", shadowOf(notifications).getNotification(1001))

        // Sets the last notice to 7 days plus 1 minute ago, which is just past the window, so the
        // notice is expected again.
        prefs().edit().putLong("LAST_NOTIFIED_TIME", System.currentTimeMillis() - 7 * day - 60_000).commit()
        runWorker()
        assertEquals("haki_update_channel", shadowOf(notifications).getNotification(1001).channelId)
    }

    @Test
    fun dialogModeAsksAfterAnAppOpenAdAtMostHourly() {
        prefs().edit().putString("haki_app_update_type", "real").putString("haki_app_update_mode", "dialog").commit()
        val observer = AppUpdateEmergencyObserver()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No app-open ad session has been reported yet, so a resume alone must not ask.
        observer.onActivityPostResumed(screen)
        assertNull("no app-open ad yet", ShadowDialog.getLatestDialog())

        // An app-open ad session followed by a post-resume is what brings the dialog up.
        observer.onSessionCreated(AdSession(EmptyAppOpen()))
        observer.onActivityPostResumed(screen)
        val dialog = ShadowDialog.getLatestDialog() as AppUpdateDialog
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.binding.buttonPositive.visibility)
        // The test expects the negative button both to dismiss the dialog and to open the store
        // listing.
        dialog.binding.buttonNegative.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)

        observer.onSessionCreated(AdSession(EmptyAppOpen()))
        observer.onActivityPostResumed(screen)
        // assertSame proves that no newer dialog was created after the second ad session.
        assertSame("within the hour: not asked again", dialog, ShadowDialog.getLatestDialog())
    }
}
