package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import haki.config.HakiConfig
import haki.config.appUpdateType

/** Request code of the Play update flow started from AppUpdateEmergencyObserver. */
const val UPDATE_REQUEST_CODE = 1001

/**
 * Starts Play's update flow for [info] over [activity], flexible when HakiConfig's update type says
 * "flexible", else immediate; true when the flow started. [onUpdateResult] hears a started flow, [onUpdateFailed] a failure.
 */
fun startUpdateFlow(
    manager: AppUpdateManager,
    info: AppUpdateInfo,
    activity: Activity,
    onUpdateResult: () -> Unit,
    onUpdateFailed: (Exception) -> Unit,
): Boolean = try {
    val type = if (HakiConfig.appUpdateType.lowercase() == "flexible") AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
    manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), UPDATE_REQUEST_CODE).also {
        if (it) onUpdateResult() else onUpdateFailed(IllegalStateException("Update flow not started"))
    }
} catch (e: Exception) {
    onUpdateFailed(e)
    false
}
