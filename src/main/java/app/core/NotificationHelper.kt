/*
 * Posts one notification that reopens MainActivity, optionally with a URI string as the intent
 * data. It builds the PendingIntent and the notification, creates the channel on API 26 and above,
 * and then posts only if POST_NOTIFICATIONS is granted. Every exception inside is caught and
 * printed, so a failure never reaches the caller.
 */
package app.core

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import com.wp3.MainActivity
import com.wp3.MainApplication
import com.wp3.R

import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat as NotificationSender
import androidx.core.content.ContextCompat as PermissionCheck

import timber.log.Timber

object NotificationHelper {
    @JvmStatic
    fun showNotification(context: MainApplication, title: String?, body: String?, data: String?) {
        try {
            val openActivity = Intent(context, MainActivity::class.java)
            openActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Timber.d("hehe: $data")
            // A null data leaves the intent without a URI; any other string is parsed as it is,
            // with no validation.
            openActivity.data = data?.let { Uri.parse(it) }
            // FLAG_IMMUTABLE means the intent handed to the system cannot be filled in or changed
            // when the notification is tapped.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, openActivity, PendingIntent.FLAG_IMMUTABLE
            )


            val mBuilder = NotificationBuilder(
                context, context.getString(R.string.default_notification_channel_id)
            ).setContentTitle(title).setContentText(body).setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true).setOnlyAlertOnce(true).setContentIntent(pendingIntent)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel has to exist before posting on API 26 and above, so it is created on
            // every call under the same id taken from resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(mChannel)
            }


            val notificationManagerCompat = NotificationSender.from(context)
            // The permission is checked after the channel is created, so a denied call still
            // registers the channel but posts nothing.
            if (PermissionCheck.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Timber.d("Notification denied")
                return
            }
            Timber.d("Notification sent")
            // The fixed id 1 means each new notification replaces the one shown before instead of
            // stacking beside it.
            notificationManagerCompat.notify(
                1, mBuilder.build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
