/*
 * Runs one apply request. It emits StartState, waits for periodicProgressCoroutine, and then emits
 * ApplySuccessState whose action sets the wallpaper for the chosen screen at 4K quality from the
 * local file.
 */
package app.wallpaper.preview

import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType

suspend fun startApplyJob(
    viewModel: WallpaperViewModel,
    wallpaper: Wallpaper,
    type: WallpaperType,
    closeOnDone: Boolean
) {
    viewModel.applyRequests.value = StartState(false)
    // Suspends until periodicProgressCoroutine returns, so the success state is
    // emitted only after that.
    periodicProgressCoroutine(viewModel)
    // There is no else branch, so this must stay exhaustive: a new WallpaperType will not compile
    // until it gets a branch here.
    val action = when (type) {
        WallpaperType.HOME -> SetHomeAction(
            wallpaper.getLocalPath(),
            DownloadQuality._4K
        )
        WallpaperType.LOCK -> SetLockAction(
            wallpaper.getLocalPath(),
            DownloadQuality._4K
        )
        WallpaperType.BOTH -> SetBothAction(
            wallpaper.getLocalPath(),
            DownloadQuality._4K
        )
    }
    viewModel.applyRequests.value = ApplySuccessState(
        wallpaper,
        action,
        closeOnDone
    )
}
