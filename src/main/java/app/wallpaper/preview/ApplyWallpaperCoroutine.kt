package app.wallpaper.preview

import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun applyWallpaperCoroutine(scope: CoroutineScope, viewModel: WallpaperViewModel, wallpaper: Wallpaper, wallpaperType: WallpaperType?, quality: DownloadQuality, force: Boolean) {
    // The ticker's full run (about 3 s) finishes before waiting starts.
    progressTickerCoroutine(viewModel)
    // Null means the file was not ready within 3000 ms.
    val result = kotlinx.coroutines.withTimeoutOrNull(3000) {
        waitForDownloadCoroutine2(wallpaper)
    }
    if (result != null) {
        viewModel.applyWallpaper(wallpaperType, quality, force, wallpaper)
    } else {
        // The error stays until the next request: a state flow keeps only its latest value, so a
        // reset right after it would replace it before observers see it.
        viewModel.applyRequests.value = ErrorState("")
    }
    scope.cancel()
}
