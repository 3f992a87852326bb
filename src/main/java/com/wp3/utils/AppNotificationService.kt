/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification through
 * NotificationHelper. It uses the notification payload's title and body when that payload is
 * present, and otherwise the data map's title and body. The deep_link data entry is passed on in
 * both cases, and new tokens are only logged.
 */
package com.wp3.utils

import app.core.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.wp3.MainApplication
import timber.log.Timber

class AppNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Notification from firebase:" + remoteMessage)

        if (remoteMessage.notification != null) {
            val deepLink = remoteMessage.data["deep_link"]
            Timber.d("Notification from firebase:" + remoteMessage)
            NotificationHelper.showNotification(
                MainApplication.instance!!,
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.body, deepLink
            )
        } else {
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val deepLink = remoteMessage.data["deep_link"]
            // A data-only message that lacks either title or body shows nothing.
            if (title != null && body != null)
                NotificationHelper.showNotification(
                    MainApplication.instance!!,
                    title, body, deepLink
                )
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("token:$token")
    }
}
