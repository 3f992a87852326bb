/*
 * Runs the periodic update check and posts at most one update notification every seven days.
 * doWork makes sure the channel exists, initializes the stores, asks the Play in-app update API
 * whether an update is available and, unless the last post is under seven days old, calls
 * showUpdateNotification. That method posts a custom-layout notification that opens
 * HakiAppUpdateActivity and records the time in lastNotifiedTime, which doWork reads on the next
 * run.
 */
package com.android.haki.update

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.haki.R
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import compat.NotificationApi26
import config.AppPrefs
import kotlinx.coroutines.tasks.await
import app.analytics.Logger as LogDelegate
import app.analytics.HakiLog as LogUtils
import app.remoteconfig.LongPref as LongPreference
import app.remoteconfig.RemoteConfigStore
import timber.log.Timber
import util.UpdateUtils

class HakiAppUpdateWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val log: Timber.Tree by LogDelegate("HakiAppUpdateWorker")

    private val appContext: Context
        get() = applicationContext

    override suspend fun doWork(): Result {
        LogUtils.writeLog("Checking for app updates...", log)

        // Create notification channel for Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationApi26.prepare()
            val channel = NotificationApi26.createUpdateChannel()
            NotificationApi26.configure(channel)

            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Done before the stored and remote values below are read.
        AppPrefs.init(appContext)
        RemoteConfigStore.init(appContext)

        return try {
            // runCatching keeps a failed Play query from failing the work; the failure stays in
            // the Result and is resolved by getOrDefault below.
            val isUpdateAvailable = runCatching {
                val updateManager = AppUpdateManagerFactory.create(appContext)
                val appUpdateInfo = updateManager.appUpdateInfo.await()
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            }

            val currentTime = System.currentTimeMillis()

            // Whole days by integer division by 86,400,000 ms: 6.9 days gives 6 and is skipped,
            // 7.2 gives 7 and goes on. A never-set value of 0 gives thousands of days, so it
            // passes.
            val daysSinceLastNotification = ((currentTime - lastNotifiedTime) / (1000 * 60 * 60 * 24)).toInt()

            if (daysSinceLastNotification < 7) {
                LogUtils.writeLog("B\u1ecf qua th\u00f4ng b\u00e1o update vi da hi\u1ec3n th\u1ecb tr\u01b0\u1edbc \u0111\u00f3 r\u1ed3i", log)
                return Result.success()
            }
            
            // A failed query falls back to UpdateUtils.shouldUpdate; a successful query's true or
            // false is used as is.
            if (isUpdateAvailable.getOrDefault(UpdateUtils.shouldUpdate(appContext))) {
                LogUtils.writeLog("New update available!", log)
                showUpdateNotification()
            } else {
                LogUtils.writeLog("No update available", log)
            }
            
            Result.success()
        } catch (e: Exception) {
            // Errors outside the Play query, such as from the stored time or posting the
            // notification, end here and mark the run as failed.
            log.e(e)
            Result.failure()
        }
    }

    private fun showUpdateNotification() {
        val notificationManager = NotificationManagerCompat.from(applicationContext)

        val notificationIntent = Intent(applicationContext, HakiAppUpdateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_IMMUTABLE is required on Android 12+; request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent across runs.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteViews = RemoteViews(
            applicationContext.packageName,
            R.layout.notification_update_layout
        )

        val builder = NotificationCompat.Builder(applicationContext, "haki_update_channel")
            .setSmallIcon(R.drawable.ic_download)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 1001 makes each post replace the earlier one. On Android 13+ without
        // POST_NOTIFICATIONS nothing is shown, yet the event and timestamp below are still
        // recorded.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check permission for Android 13+
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManager.notify(1001, builder)
                }
            } else {
                notificationManager.notify(1001, builder)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        AppPrefs.logEvent("real")

        val currentTime = System.currentTimeMillis()
        // Starts the seven-day quiet period that doWork checks on later runs.
        lastNotifiedTime = currentTime
    }


    companion object {
        private var lastNotifiedTime: Long by LongPreference("LAST_NOTIFIED_TIME", 0L)
    }
}
