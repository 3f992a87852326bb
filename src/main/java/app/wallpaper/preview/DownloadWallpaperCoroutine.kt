/*
 * Gets a wallpaper onto disk, then runs WallpaperDownloadAction with the applyAfter flag. If the
 * file is already there, progress is incremented and the action runs at once. Otherwise
 * downloadCoroutine is launched with the action, and the repository downloads at the same time.
 */
package app.wallpaper.preview

import app.dialog.DialogCallback
import app.remoteconfig.DefaultValueProvider
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun downloadWallpaperCoroutine(scope: CoroutineScope, viewModel: WallpaperViewModel, wallpaper: Wallpaper, applyAfter: Boolean) {
    viewModel.applyRequests.value = StartState(false)
    val action = WallpaperDownloadAction(viewModel, wallpaper, applyAfter)
    if (wallpaper.isDownloaded(viewModel.context)) {
        progressIncrementCoroutine(viewModel)
        action.run()
    } else {
        scope.launch {
            downloadCoroutine(viewModel, wallpaper, action)
        }
        // Errors from this download go to ErrorForwarder(viewModel, 0).
        viewModel.repository.download(
            wallpaper.getMediaLink(viewModel.context),
            wallpaper.getLocalPath(),
            DefaultValueProvider(16),
            DialogCallback(11),
            ErrorForwarder(viewModel, 0)
        )
    }
}
