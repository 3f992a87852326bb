/*
 * Starts a wallpaper download and a child coroutine that shows progress, waits for the file and
 * applies it with the given type, quality and force flag. The start state carries whether no type
 * was given. Download errors go to ErrorForwarder(viewModel, 1).
 */
package app.wallpaper.preview

import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun downloadAndApplyCoroutine(scope: CoroutineScope, viewModel: WallpaperViewModel, type: WallpaperType?, wallpaper: Wallpaper, quality: DownloadQuality, force: Boolean) {
    viewModel.applyRequests.value = StartState(type == null)
    // This is launched before the download call, so it runs alongside it: about 3 s of progress
    // ticks, then up to 3 s of waiting.
    scope.launch {
        applyWallpaperCoroutine(this, viewModel, wallpaper, type, quality, force)
    }
    viewModel.repository.download(
        wallpaper.getMediaLink(viewModel.context),
        wallpaper.getLocalPath(),
        // Completion and byte progress are not shown: applyWallpaperCoroutine reports progress
        // and waits for the file.
        {},
        {},
        ErrorForwarder(viewModel, 1)
    )
}
