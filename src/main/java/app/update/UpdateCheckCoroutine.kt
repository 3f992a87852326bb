/*
 * Queries Play for update info inside a coroutine and stores the manager, the info and the result
 * on the splash fragment. hasNavigated is true only when an update is available and immediate
 * updates are allowed.
 */
package app.update

import androidx.fragment.app.FragmentActivity
import com.android.haki.update.HakiAppUpdateSplashFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await

internal suspend fun checkForUpdates(fragment: HakiAppUpdateSplashFragment, activity: FragmentActivity) {
    try {
        fragment.log.d("Checking for app updates in background...")
        
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        fragment.appUpdateManager = appUpdateManager
        // await suspends until the Play task finishes; a failed task throws into the catch below.
        fragment.appUpdateInfo = appUpdateManager?.appUpdateInfo?.await()
        
        val appUpdateInfo = fragment.appUpdateInfo
        fragment.hasNavigated = appUpdateInfo != null &&
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        fragment.log.d("Update check completed. Update available: ${fragment.hasNavigated}")
    } catch (e: Exception) {
        fragment.log.e(e, "Error checking for updates in background")
        // Any exception, including a failed await, leaves hasNavigated false.
        fragment.hasNavigated = false
    }
}
