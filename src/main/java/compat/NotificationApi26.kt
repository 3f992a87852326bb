package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app-update notification channel (API 26+) that HakiAppUpdateWorker creates: "haki_update_channel".
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationApi26 {
    /** Nothing to set up before the channel is built; kept for the worker's call order. */
    fun prepare() {}

    /**
     * The id must stay the same. Once the channel exists, Android keeps its importance even if
     * this value changes.
     */
    fun createUpdateChannel(): NotificationChannel =
        NotificationChannel("haki_update_channel", "App update", NotificationManager.IMPORTANCE_DEFAULT)

    fun configure(channel: NotificationChannel) {
        // Description and name can still be updated on an existing channel.
        channel.description = "New versions of the app"
    }
}
