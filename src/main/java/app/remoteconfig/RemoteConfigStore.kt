package app.remoteconfig

import android.os.Build
import app.analytics.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Object init runs once, on first access, so settings, fetch and listener registration happen at
 * most once per process.
 */
object RemoteConfigStore {
    private val log by Logger("RemoteManager")
    private val configStore by lazy { createConfigStore() }
    private val pendingUpdates = mutableListOf<RemoteConfigProvider>()
    private val cache = mutableMapOf<Class<*>, Any>()

    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        log.i("Remote config đang khởi tạo... ")
        val settings = FirebaseRemoteConfigSettings.Builder().apply(remoteConfigSettingsInit).build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> log.i("fetchAndActivate: %s", task.isSuccessful) }
            .addOnFailureListener { e -> log.e(e) }
        // Realtime updates are registered only on API 26 and above; older devices keep the values
        // from the initial fetch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            log.i("Android ${Build.VERSION.SDK_INT} >= 26 (Oreo), đăng ký realtime config updates")
            remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
        } else {
            log.w("Android ${Build.VERSION.SDK_INT} < 26 (Oreo), bỏ qua realtime config updates để tránh NetworkOnMainThreadException")
        }
    }
}
