/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification.
 * onMessageReceived takes the title and body from the notification payload, makes sure the default
 * channel exists, draws the app icon into a bitmap for the small icon, and posts under id 0, so
 * each new message replaces the previous one. Any exception is printed and dropped.
 */
package com.android.haki.system


import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import notifications.NotificationChannelFactory

internal open class HakiNotificationService : FirebaseMessagingService() {
    final override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so title and body are null and the fixed
        // fallback texts are shown.
        val title: String? = remoteMessage.notification?.title
        val body: String? = remoteMessage.notification?.body

        try {
            val mNotificationManager = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.createNotificationChannel(NotificationChannelFactory.createDefaultChannel())
                }
            }

            val packageManager = applicationContext.packageManager
            val applicationInfo = applicationContext.applicationInfo
            val appIcon = packageManager.getApplicationIcon(applicationInfo)

            // Non-bitmap icons such as adaptive icons are drawn at intrinsic size onto a new
            // ARGB_8888 bitmap. A drawable with no intrinsic size reports -1, which createBitmap
            // rejects, and the catch absorbs the exception.
            val iconBitmap: Bitmap = when (appIcon) {
                is BitmapDrawable -> appIcon.bitmap
                else -> Bitmap.createBitmap(
                    appIcon.intrinsicWidth,
                    appIcon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    appIcon.setBounds(0, 0, canvas.width, canvas.height)
                    appIcon.draw(canvas)
                }
            }

            val mBuilder = NotificationCompat.Builder(this@HakiNotificationService, "news").apply {
                setSmallIcon(IconCompat.createWithBitmap(iconBitmap))
                setContentTitle(title ?: "New Notification")
                setContentText(body ?: "You have a new message.")
                setAutoCancel(true)
                // PRIORITY_HIGH applies below API 26; from API 26 the importance of the "news"
                // channel decides instead.
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }

            mNotificationManager?.notify(0, mBuilder.build())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
