/*
 * Drives wallpaper application through wallpapers3. It publishes StartState and then checks the
 * destination files. If any file is missing, it runs the batch download, maps DownloadProgress to
 * DownloadingState, and afterwards launches refreshWallpaperCoroutine on IO. If all files exist,
 * it steps a simulated progress and hands off to WallpaperSelectionJob in viewModelScope.
 */
package app.wallpaper.work

import androidx.lifecycle.viewModelScope
import app.download.DownloadProgress
import app.download.batchDownloadTask
import app.core.CollectionsUtil
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import java.io.File

suspend fun CoroutineScope.setWallpaperSelectedJob(
    currentViewModel: DoubleWallpaperViewModel,
    currentWallpaper: Wallpaper,
    reversed: Boolean
) {
    // Published before the file check, so the UI leaves IdleState immediately in both branches.
    currentViewModel.wallpapers3.value = StartState.INSTANCE
    val pairs = currentWallpaper.urlAndDestinationPair
    val downloadedFiles = pairs.map {
        File(it.second)
    }
    // At least one destination file is missing: download before applying
    if (
        downloadedFiles.any {
            !it.exists()
        }
    ) {
        CollectionsUtil.urlList(
            arrayOf(
                currentWallpaper.primaryUrl,
                currentWallpaper.secondaryUrl
            )
        )
        val flow = channelFlow {
            batchDownloadTask(
                urlAndDestinationPair = currentWallpaper.urlAndDestinationPair,
                repository = currentViewModel.repository
            )
        }
        // collect returns only when the channelFlow block finishes, so the refresh below starts
        // after the download.
        flow.collect {
            if (it is DownloadProgress) currentViewModel.wallpapers3.value = DownloadingState(it.progress)
        }
        // Launched in the receiver scope, not viewModelScope, so the caller's scope owns this
        // refresh.
        launch(Dispatchers.IO) {
            refreshWallpaperCoroutine(
                currentViewModel,
                currentWallpaper,
                reversed
            )
        }
        return
    } else {
        // Files are already on disk: step the progress from 0 to 98 before applying
        var progress = 0
        // Fifty steps of 40 ms take about 2 seconds.
        while (progress < 50) {
            delay(40)
            currentViewModel.wallpapers3.value = DownloadingState(progress * 2)
            progress += 1
        }
        // Launched in viewModelScope, unlike the download branch, so it is not tied to the
        // receiver scope.
        @Suppress("UNCHECKED_CAST")
        currentViewModel.viewModelScope.launch(
            block = WallpaperSelectionJob(currentViewModel, currentWallpaper, reversed, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
