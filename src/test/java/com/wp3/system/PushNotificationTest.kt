/*
 * Robolectric tests of the push path. The messaging action that the manifest routes must reach
 * AppNotificationService. Each message the service gets must post notification 1 with the right
 * title, text and launch target. Messages arrive both as raw intents and through
 * onMessageReceived, and a data message without a body must post nothing.
 */
package com.wp3.system

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.wp3.MainActivity
import com.wp3.utils.AppNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages: the manifest's messaging service turns each into a notification that opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private lateinit var app: Application
    private lateinit var notifications: NotificationManager
    private lateinit var service: AppNotificationService

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // POST_NOTIFICATIONS is a runtime permission on newer Android versions, so it is granted
        // before any message arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val messaging = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails the setup if the manifest declares no service, or more than one, for the
        // messaging action.
        val declared = app.packageManager.queryIntentServices(messaging, 0).single().serviceInfo.name
        assertEquals(AppNotificationService::class.java.name, declared)
        // The service is created directly so the tests can hand it messages without Firebase
        // delivering them.
        service = Robolectric.buildService(AppNotificationService::class.java).create().get()
    }

    /**
     * Reads back notification id 1, or null when none was posted; every test expects that id.
     */
    private fun shown() = shadowOf(notifications).getNotification(1)

    @Test
    fun aDeliveredMessageBecomesANotificationThatOpensTheApp() {
        // handleIntent receives the intent in delivery form; the gcm.notification title and body
        // extras become the notification's text.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "New 4K wallpapers")
                .putExtra("gcm.notification.body", "20 mountains added")
        )
        val notice = shown()
        // The channel comes from the app's default_notification_channel_id string.
        assertEquals(app.getString(com.wp3.R.string.default_notification_channel_id), notice.channelId)
        assertEquals("New 4K wallpapers", shadowOf(notice).contentTitle)
        assertEquals("20 mountains added", shadowOf(notice).contentText)
        val opens = shadowOf(notice.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // Only the CLEAR_TOP bit is checked; any other flags on the intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opens.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Test
    fun aDataMessageDeliveredToTheServiceOpensItsDeepLink() {
        // Plain title, body and deep_link extras, without the gcm.notification prefix, still
        // produce a notification, with deep_link as the intent's data.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Live wallpapers").putExtra("body", "Ocean waves")
                .putExtra("deep_link", "wp3://category/7")
        )
        assertEquals("Live wallpapers", shadowOf(shown()).contentTitle)
        // The deep link arrives unchanged as the data URI of the saved intent.
        assertEquals("wp3://category/7", shadowOf(shown().contentIntent).savedIntent.dataString)
    }

    @Test
    fun aDataMessageCarriesItsDeepLinkAndNeedsTitleAndBody() {
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Live wallpapers").build())
        assertNull("no body: nothing shown", shown())

        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .addData("title", "Live wallpapers").addData("body", "Ocean waves")
                .addData("deep_link", "wp3://category/7").build()
        )
        assertEquals("Live wallpapers", shadowOf(shown()).contentTitle)
        assertEquals("wp3://category/7", shadowOf(shown().contentIntent).savedIntent.dataString)
    }
}
