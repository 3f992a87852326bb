/*
 * Shows an app-open ad when a tracked activity comes back to the foreground. onActivityStarted
 * remembers the latest started activity, skipping the ad SDK's own AdActivity. onStateChanged
 * reacts to ON_START by checking that activity against the NavHostFinder filter entries, then
 * asking ConsentConfig for consent before loading the ad into the remembered activity. The
 * remembered activity is the state the two callbacks share, so onActivityStarted must run before
 * any ad can be requested. skipNextOpen lets a caller suppress one upcoming ON_START.
 */
package app.ads2

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.ads.HakiAdManager
import app.analytics.Logger
import app.ads.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.analytics.LogRegistry
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.observers.ErrorListener
import app.observers.WeakRefProperty as AppHolder
import app.support.NavHostFinder
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdActivity
import timber.log.Timber

class AdManager(private val sdkManager: ConsentConfig) : ErrorListener {

    private val log by Logger("HakiAppOpenManager")

    private val activityFilter = NavHostFinder()

    /**
     * Last started non-ad activity; onStateChanged returns at once while this is null.
     */
    private var activity: Activity? by AppHolder(27)

    private val enabled = true

    /**
     * One-shot switch that a caller sets; the next ON_START reaching the ad step consumes it and
     * clears it.
     */
    var skipNextOpen = false

    private val stateHolder: (AdRequestConfig) -> Unit = {}

    /**
     * Only ON_START leads to an ad; any other event is just logged.
     */
    private val startEvents = setOf(Lifecycle.Event.ON_START)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (activity == null) {
            log.d("AppOpenManager không có activity nào")
            return
        }

        if (!enabled) {
            log.d("AppOpenManager is disabled")
            return
        }

        val currentActivity = activity!!
        // An entry matches by activity class, by the shown fragment's class or by the current destination id.
        val ignored = try {
            run check@{
                for (item in activityFilter.listeners) {
                    // Class entries match the activity itself, either as an instance of the class
                    // or by exact class name.
                    if (item is Class<*> && (item.isInstance(currentActivity) || item.name == currentActivity.javaClass.name)) {
                        return@check true
                    }
                    // If the activity has no NavHostFragment, this entry does not match and the
                    // next entry is tried.
                    val navController = NavHostFinder.findNavHostFragment(currentActivity)?.navController
                        ?: continue
                    val destination = navController.currentDestination
                    // Only fragment and dialog destinations yield a class name; for any other
                    // destination this is null, so no class entry matches.
                    val fragmentDestination = if (destination is FragmentNavigator.Destination) {
                        destination.className
                    } else {
                        (destination as? DialogFragmentNavigator.Destination)?.className
                    }
                    if (item is Class<*> && item.name == fragmentDestination) {
                        return@check true
                    }
                    // Non-class entries are compared with the current destination id, so an
                    // integer id entry ignores that screen.
                    if (navController.currentDestination?.id == item) {
                        return@check true
                    }
                }
                false
            }
        } catch (exception: Throwable) {
            // A failure while matching is reported (a toast when ads are enabled, the crash log,
            // Timber and every LogRegistry listener), then counts as not ignored, so the ad flow
            // continues.
            if (HakiAdManager.isAdsEnabled) {
                Toast.makeText(AppContextHolder.getAppContext(), exception.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $activityFilter"
            val bundle = Bundle()
            val report = LogRegistry.formatReport(bundle, message)
            CrashReporter.getInstance().log(report)
            Timber.v(report)
            Timber.e(exception, message)
            CrashReporter.getInstance().recordException(exception)
            for (listener in LogRegistry.listeners) {
                listener.onError(message, exception, bundle)
            }
            false
        }

        // Ignored screens return before skipNextOpen is read, so a pending skip stays set for the
        // next start that is not ignored.
        if (ignored) {
            log.d("AppOpenManager is ignored with ${activity}")
            return
        }

        if (startEvents.any { it === event }) {
            if (skipNextOpen) {
                log.i("AppOpen skipped")
                skipNextOpen = false
                return
            }
            log.i("AppOpen được kích hoạt bởi: $owner - ${activity} - $event")
            val adType = AdType.APP_OPEN
            val ad = HakiAdManager.createAd("scAppOpen_Return", adType)
            // Proceeds only if the factory returned an ad of the app-open type.
            if (ad.type() == adType)
                // The callback may run later, after the consent form; if the SDK is already
                // initialized it runs at once with canRequestAds true.
                sdkManager.requestConsent(activity!!) {
                    // Does nothing without consent to ads.
                    if (!it.canRequestAds) return@requestConsent
                    // Does nothing if no activity is remembered any more; showing an ad requires one.
                    val host = activity ?: return@requestConsent
                    val config = AdRequestConfig(null, 0L, null, null, 23)
                    stateHolder(config)
                    ad.load(host, config, object : AdLoadListener {}) {}
                }
            return
        }
        log.d("AppOpenManager không đăng ký khi Lifecycle.Event $event, đăng ký bằng: ${startEvents.joinToString()}")
    }

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) {
            return
        }
        if (activity is AdActivity) {
            return
        }
        log.v("AppOpenManager phát hiện activity mới: $activity")
        // Overwrites any earlier activity, so the ad uses the most recently started one.
        this.activity = activity
    }
}
