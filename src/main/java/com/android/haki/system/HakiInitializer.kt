/*
 * Builds the process-wide HakiAdManager object and wires analytics, crash handling, ads, logging,
 * notifications and messaging around it. androidx.startup can call create, and
 * HakiContentProviderInitializer calls it directly; both go through initialize. initialize stops
 * after the config steps once HakiAdManager.isInitialized is true, and sets that flag only at its
 * end. The context must be the Application and also an AdsApplication and a MainApplication, since
 * it is cast to each. Ad parts are built in order: the factory, then the consent config, then the
 * app-open manager that takes that config.
 */
package com.android.haki.system

import app.ads.AdsApplication
import app.ads.DebugActionFunction
import app.ads.HakiAdManager

import app.ads2.AdManager
import app.ads2.AdsManager
import app.ads2.ConsentConfig

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer

import com.airbnb.epoxy.Carousel
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.wp3.MainApplication

import haki.config.HakiConfig as SplashCfg

import haki.config.AdDefaults as AdFactoryCallback
import haki.config.HakiConfig
import haki.config.HakiEnvironment
import core.HakiUncaughtExceptionHandler

import device.DeviceInfo

import app.analytics.LogRegistry

import app.analytics.AnalyticsSessionListener
import app.analytics.HakiLog
import app.analytics.ReferrerFlagHolder

import notifications.NotificationChannelFactory

import app.observers.PluginManager
import app.update.AppUpdateEmergencyObserver

import prefs.WallpaperObserver
import app.core.WallpaperPreferences

import app.di2.ActivityTracker


import util.asText
import util.isDebuggable

import com.google.firebase.analytics.ParametersBuilder
import com.wp3.R

class HakiInitializer : Initializer<HakiAdManager> {
    companion object {
        fun initialize(context: Context): HakiAdManager {
            /* ── Thành phần lõi ──────────────────────────────────── */
            FirebaseApp.initializeApp(context)
            // These first steps, including the Firebase call above, run on every call, even when
            // the early return below follows.
            AnalyticsSessionListener().plantRemoteTree()
            app.ads.AppStatics.context = context.applicationContext
            // The cast means a context that is not an Application fails here with
            // ClassCastException.
            HakiUncaughtExceptionHandler.initialize(context as Application?)
            SplashCfg.initialize(context)
            HakiConfig.initialize(context)
            val adManager: HakiAdManager = HakiAdManager
            // Repeat calls return the same object without rebuilding ads or re-registering
            // callbacks.
            if (HakiAdManager.isInitialized) return adManager

            FirebaseApp.initializeApp(context)
            AnalyticsSessionListener().plantRemoteTree()
            HakiLog.info("Đã khởi tạo timber và firebase!, 2 thư viện này cần tạo đầu tiên vì được dùng ở mọi nơi trong sản phẩm", adManager.log)
            val application = context as AdsApplication
            HakiLog.info("Bắt đầu khởi tạo AdManager - quản lý và phân phối quảng cáo.", adManager.log)

            adManager.ads = AdsManager()
            adManager.ads.adFactory = application.createAdFactory(AdFactoryCallback)
            HakiLog.info("Khởi tạo adFactory thành công!", adManager.log)

            adManager.ads.sdkManager = ConsentConfig(context)
            HakiLog.info("Khởi tạo SDK và GDPR Consent thành công!", adManager.log)

            adManager.ads.appOpenManager = AdManager(adManager.ads.sdkManager)
            adManager.ads.appOpenManager.skipNextOpen = true

            // The same subscriber serves as log subscriber, activity callbacks and process
            // lifecycle observer, and gets onAppInitialized once the modules are registered.
            val subscriber = PluginManager.lifecycleObserver
            LogRegistry.addSubscriber(subscriber)

            // Device details sent once with the initialization event
            val params = ParametersBuilder()
            // Each value carries its field name as a prefix, for example "SDK_INT: 34" on API
            // level 34.
            params.param("custom_value_01", "IS_EMULATOR: " + DeviceInfo.isEmulator().asText())
            params.param("custom_value_02", "BRAND: " + Build.BRAND)
            params.param("custom_value_03", "DEVICE: " + Build.DEVICE)
            params.param("custom_value_04", "FINGERPRINT: " + Build.FINGERPRINT)
            params.param("custom_value_05", "MODEL: " + Build.MODEL)
            params.param("custom_value_06", "MANUFACTURER: " + Build.MANUFACTURER)
            params.param("custom_value_07", "PRODUCT: " + Build.PRODUCT)
            params.param("custom_value_08", "SDK_INT: " + Build.VERSION.SDK_INT)
            params.param("custom_value_09", "RELEASE: " + Build.VERSION.RELEASE)
            params.param("custom_value_10", "HARDWARE: " + Build.HARDWARE)
            params.param("custom_value_11", "HOST: " + Build.HOST)
            params.param("custom_value_12", "ID: " + Build.ID)
            // Sent after addSubscriber, so LogRegistry already has the subscriber when this event
            // goes out.
            LogRegistry.logEvent("hk_device_info", null, params.bundle)

            PluginManager.registerModule(adManager.ads.appOpenManager)
            HakiLog.info("Khởi tạo AppOpenManager thành công!", adManager.log)
            HakiLog.info("Khởi tạo AdManager thành công!", adManager.log)

            PluginManager.registerModule(ReferrerFlagHolder())
            PluginManager.registerModule(AppUpdateEmergencyObserver())

            subscriber.onAppInitialized(application)

            // Debug actions run once the app is known to be debuggable
            val debugAction = DebugActionFunction(context, 0)
            // If the flag is already set, the actions run directly; otherwise a debuggable build
            // turns the flag on first. A non-debuggable build with the flag off runs nothing.
            if (HakiEnvironment.isDebugEnabled.get()) {
                debugAction.invoke()
            } else if (context.isDebuggable()) {
                HakiEnvironment.isDebugEnabled.set(true)
                HakiEnvironment.log.i("context.isDebuggable -> true")
                debugAction.invoke()
            }

            // Firebase Test Lab sets this system setting to "true" on its devices; ads then stay
            // disabled.
            if ("true" == Settings.System.getString(context.getContentResolver(), "firebase.test.lab")) {
                adManager.ads.isEnabled = false
                HakiLog.info("HakiAdManager is running in TestLab", adManager.log)
            }

            application.registerActivityLifecycleCallbacks(subscriber)
            ProcessLifecycleOwner.get().lifecycle.addObserver(subscriber)

            val mainApplication = application as MainApplication
            MainApplication.appContext = mainApplication
            // With null, Carousels get no default snap helper.
            Carousel.setDefaultGlobalSnapHelperFactory(null)

            // Channels exist only from API 26 (O); the id comes from
            // default_notification_channel_id and the visible name is the app name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = mainApplication.getString(R.string.app_name)
                val channel =
                    NotificationChannelFactory.createChannel(mainApplication.getString(R.string.default_notification_channel_id), channelName)
                // appContext was set just above, so the !! cannot fail here.
                val notificationManager = MainApplication.appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            PluginManager.registerModule(WallpaperObserver)
            // The topic subscription happens only while isRegisterTopicPref is false; the result is only
            // logged. ActivityTracker keeps MainApplication.mainActivity on every start.
            if (!WallpaperPreferences.isRegisterTopicPref) {
                FirebaseMessaging.getInstance().subscribeToTopic("all-users")
                    .addOnCompleteListener { task ->
                        Log.d("HakiInitializer", if (task.isSuccessful) "Subscribed to topic" else "Subscription failed")
                    }
            }
            mainApplication.registerActivityLifecycleCallbacks(ActivityTracker())

            // Set last, so a throw partway through leaves the flag false and a later call runs the
            // whole sequence again.
            HakiAdManager.isInitialized = true
            return adManager
        }
    }

    /**
     * Called by androidx.startup or directly by the content provider; returns the shared manager.
     */
    override fun create(context: Context): HakiAdManager {
        return initialize(context)
    }

    /**
     * No other initializers need to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf<Class<out Initializer<*>>>()
    }
}

