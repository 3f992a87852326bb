/*
 * Sets up Firebase Remote Config and holds a private SharedPreferences store. On first access, the
 * init block applies a one-hour minimum fetch interval and starts an asynchronous fetchAndActivate
 * without waiting for it. On Android 8.0 and later, it also registers a listener that activates
 * realtime updates. The preferences are created lazily from the context given to init, or from
 * AppStatics.context, so init has to run before the first preferences() call for its context to be
 * used. remoteValue returns a value only when Remote Config's source for it is remote.
 */
package app.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.analytics.Logger
import app.ads.AppStatics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigStore {
    private val log by Logger("RemoteManager")
    /**
     * Lazy, so the context is read only on the first preferences() call; calling init after that
     * doesn't change the store.
     */
    private val configStore by lazy { createConfigStore() }
    /**
     * holders returns this same list, so anything added through holders is stored here.
     */
    private val pendingUpdates = mutableListOf<RemoteConfigProvider>()
    private val cache = mutableMapOf<Class<*>, Any>()
    private var appContext: Context? = null

    /** Objects whose properties are preferences (registered as they load). */
    val holders: MutableList<RemoteConfigProvider> get() = pendingUpdates

    /** Sets the context of the store; without it, the application context HakiInitializer keeps. */
    fun init(context: Context) {
        // Keeping the application context means the object holds no reference to a shorter-lived
        // component such as an Activity.
        appContext = context.applicationContext
    }

    /**
     * Returns the logger, not the store; RemoteConfigUpdateListener uses it to log errors.
     */
    fun getInstance() = log

    fun preferences(): SharedPreferences = configStore

    /** The value Remote Config activated for [key], or null when it has none. */
    fun remoteValue(key: String): String? {
        val value = FirebaseRemoteConfig.getInstance().getValue(key)
        // Default and static values give null, so callers can tell when no remote value was
        // activated.
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) value.asString() else null
    }

    private fun createConfigStore(): SharedPreferences =
        (appContext ?: AppStatics.context)!!.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE)

    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        log.i("Remote config đang khởi tạo... ")
        val settings = FirebaseRemoteConfigSettings.Builder().apply(remoteConfigSettingsInit).build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Listener results are only logged, and nothing here waits for the fetch.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> log.i("fetchAndActivate: %s", task.isSuccessful) }
            .addOnFailureListener { e -> log.e(e) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            log.i("Android ${Build.VERSION.SDK_INT} >= 26 (Oreo), đăng ký realtime config updates")
            remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
        } else {
            log.w("Android ${Build.VERSION.SDK_INT} < 26 (Oreo), bỏ qua realtime config updates để tránh NetworkOnMainThreadException")
        }
    }
}

/**
 * A no-argument function that returns any value.
 */
typealias RemoteConfigProvider = () -> Any

private val remoteConfigSettingsInit: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    setMinimumFetchIntervalInSeconds(3600)
}

/** Applies realtime updates as they arrive. */
class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // Activating makes the fetched values visible to getValue, and therefore to remoteValue.
        remoteConfig.activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteConfigStore.getInstance().e(error)
    }
}
