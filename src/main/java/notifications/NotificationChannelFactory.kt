package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The app's notification channels (API 26+): the default push channel HakiInitializer creates, and
 * the "news" channel of HakiNotificationService.
 */
object NotificationChannelFactory {
    /**
     * Importance is fixed at DEFAULT; only the id and the name vary.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    /**
     * HIGH importance lets these notifications show heads-up; the id and the name are both "news".
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel("news", "news", NotificationManager.IMPORTANCE_HIGH)
}
