/*
 * Shows simulated progress while waiting up to three seconds for both wallpaper files, then
 * launches a selection job in the view model scope, or signals an error and resets to idle.
 */
package app.wallpaper.work

import androidx.lifecycle.viewModelScope
import com.wp3.features.wallpaper.Wallpaper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.refreshWallpaperCoroutine(repository: DoubleWallpaperViewModel, wallpaper: Wallpaper, force: Boolean) {
    launch {
        for (i in 0..49) {
            delay(40L)
            // The value rises from 0 to 98 in steps of 2, one step every 40 ms, about two seconds
            // in all.
            repository.wallpapers3.value = DownloadingState(2 * i)
        }
    }
    // A non-null result means the loop ended, so both files existed before the timeout.
    if (withTimeoutOrNull(3000L) {
        // Waits until the wallpaper files are on disk, checking every 500 ms
        while (!File(wallpaper.getPrimaryUrlFilePath()).exists() || !File(wallpaper.getSecondaryUrlFilePath()).exists()) {
            delay(500L)
        }
    } != null) {
        @Suppress("UNCHECKED_CAST")
        repository.viewModelScope.launch(block = WallpaperSelectionJob(repository, wallpaper, force, null) as suspend CoroutineScope.() -> Unit)
    } else {
        repository.wallpapers3.value = ErrorState.INSTANCE
        repository.wallpapers3.value = IdleState()
    }
    // Cancelling the receiver scope also stops the progress ticker if it is still running.
    cancel()
}
