/*
 * Drives Play in-app updates from ad-session and activity lifecycle callbacks, in two modes. When
 * appUpdateMode is "emergency", each activity creation requests update info and starts an update
 * flow of the configured type, and updateTriggered blocks repeats until a failure clears it. When
 * the mode is "dialog", an app-open ad session sets emergencyPending, and the next post-resume of
 * an eligible activity shows AppUpdateDialog, at most once per hour. On each resume, a triggered
 * or in-progress update whose download has finished is completed.
 */
package app.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.Logger
import app.analytics.LogRegistry
import app.observers.ErrorListener
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.system.HakiCrashHandlerActivity
import com.android.haki.update.HakiAppUpdateActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import haki.config.HakiConfig
import haki.config.appUpdateMode
import haki.config.appUpdateType
import java.util.Locale

/**
 * @see HakiConfig.appUpdateMode
 * @see HakiConfig.appUpdateType
 */
class AppUpdateEmergencyObserver : ErrorListener {
    private val log by Logger("HakiAppUpdateEmergencyObserver")
    /**
     * Set before startUpdateFlow runs and cleared when the flow returns false, throws or reports
     * failure; while it is true, triggerEmergencyUpdate returns early and checkUpdateInProgress
     * keeps querying.
     */
    private var updateTriggered = false  // Track if update was triggered
    private var emergencyPending = false  // Show dialog after an app-open ad in dialog mode
    /**
     * Zero means the dialog was never shown, so the first dialog skips the cooldown; the value
     * lives only in memory and starts at zero for each new instance.
     */
    private var lastShownTime = 0L  // When the emergency dialog was last shown

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    override fun onSessionCreated(session: AdSession) {
        // Only app-open sessions arm the dialog; appUpdateType is compared case-sensitively, while
        // the mode is lowercased, so "Dialog" arms it but a type of "Real" does not.
        if (session.ad.type() == AdType.APP_OPEN) {
            if (HakiConfig.appUpdateType == "real") {
                val mode = HakiConfig.appUpdateMode.lowercase(Locale.ROOT)

                if (mode == "dialog") {
                    emergencyPending = true
                }
            }
        }
    }

    override fun onAppInitialized(application: Application) {}

    override fun onSessionPrepared(session: AdSession?) {}

    override fun onLogged(message: String?, error: Throwable?, extras: Bundle?) {}

    /**
     * Check if an update is in progress and handle completion
     */
    private fun checkUpdateInProgress(activity: Activity) {
        // With both flags false, no flow is known to be running, so a plain resume creates no
        // AppUpdateManager.
        if (!updateInProgress && !updateTriggered) {
            log.d("Update not in progress, skipping check...")
            return
        }

        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // The request is asynchronous; only a DOWNLOADED status calls completeUpdate, while any
        // other status or a failed task changes nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            when {
                // Update downloaded, ready to install
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    updateTriggered = true
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }

    /**
     * Check if update is already triggered/in progress to prevent duplicate dialogs
     */
    private fun triggerEmergencyUpdate(activity: Activity) {
        if (updateTriggered) {
            log.d("Update already triggered, skipping...")
            return
        }
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            val updateTypeStr = HakiConfig.appUpdateType.lowercase()
            // Any value other than "flexible", in any case, maps to IMMEDIATE, so "real" or an
            // empty type both request an immediate update.
            val updateType = when (updateTypeStr) {
                "flexible" -> AppUpdateType.FLEXIBLE
                else -> AppUpdateType.IMMEDIATE
            }
            // When the type is not allowed, no flag is set, so the next activity creation asks
            // Play again.
            if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                log.d("Update available and allowed for $updateType. Triggering dialog...")

                try {
                    // Set flags before showing dialog to prevent race conditions
                    updateTriggered = true

                    // Both the false result and the onUpdateFailed callback clear updateTriggered,
                    // so a later activity can retry.
                    val startUpdateFlow = startUpdateFlow(
                        appUpdateManager,
                        appUpdateInfo,
                        activity,
                        onUpdateResult = {},
                        onUpdateFailed = { updateTriggered = false })
                    if (!startUpdateFlow) {
                        log.e("Forced update flow failed. Resetting state.")
                        updateTriggered = false  // Allow re-trigger
                    } else {
                        log.d("Update flow started successfully. Observer will pause if not consumed by UI.")
                    }
                } catch (e: Exception) {
                    LogRegistry.report(e)
                    updateTriggered = false  // Reset on error
                }
            } else {
                log.e("Forced update is not allowed for update type: $updateType")
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Compared exactly, without lowercasing, so only "emergency" enables this path.
        when (HakiConfig.appUpdateMode) {
            "emergency" -> log.d("App update emergency is enabled")
            else -> {
                log.d("App update emergency is disabled")
                return
            }
        }
        try {
            triggerEmergencyUpdate(activity)
        } catch (e: Exception) {
            LogRegistry.report(e)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        if (!emergencyPending) return
        val timePassed = System.currentTimeMillis() - lastShownTime
        // For example, if the dialog was shown 30 minutes ago, this returns and the dialog stays
        // pending; a resume after 60 minutes may show it again.
        if (lastShownTime > 0 && timePassed < 60 * 60 * 1000L) return // Cooldown 1 hour
        if (activity is HakiAppUpdateActivity) return
        if (activity is HakiCrashHandlerActivity) return
        val excluded = setOf(
            "com.facebook.ads",
            "com.bytedance.sdk",
            "com.google.android.gms.ads",
            "com.facebook.ads",
            "com.unity3d.ads",
            "com.applovin"
        )
        // An activity with no package returns here and leaves the dialog pending for a later
        // resume.
        val className = activity.javaClass.`package`?.name ?: return


        // Skip activities that belong to ad SDKs
        if (excluded.any { className.contains(it) }) {
            return
        }

        // Cleared before showing, so another resume while the dialog is open does not stack a
        // second one.
        emergencyPending = false
        lastShownTime = System.currentTimeMillis()
        // Show the emergency update dialog
        val withLater = HakiConfig.appUpdateMode != "emergency"
        // A "later" option is offered unless the mode is exactly "emergency".
        AppUpdateDialog(activity, withLater) {}.show()
    }

    /**
     * Checks whether an update is in progress whenever an activity resumes
     */
    override fun onActivityResumed(activity: Activity) {
        try {
            checkUpdateInProgress(activity)
        } catch (e: Exception) {
            LogRegistry.report(e)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    companion object {
        @Volatile
        var updateInProgress = false
            private set
    }
}
