package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class DownloadCoroutine(
    private val viewModel: WallpaperViewModel,
    private val wallpaper: Wallpaper,
    private val callback: () -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The progress run finishes, about 2 seconds, before the 8-second download wait begins.
        coroutineScope(block = ProgressDoublingCoroutine(viewModel))
        // Gives the download up to 8 seconds before reporting an error.
        if (java.lang.Boolean.TRUE == withTimeoutOrNull(
                8000L,
                WaitForDownloadCoroutine(wallpaper)
            )
        ) {
            // Only a true result counts; a timeout yields null and takes the error branch.
            callback()
        } else {
            // The error stays until the next request, as in applyWallpaperCoroutine: an idle
            // state emitted right after it would replace it before observers see it.
            viewModel.applyRequests.tryEmit(ErrorState(""))
        }
        // Cancels the scope on both paths, ending any other work launched in it.
        scope.cancel(null)
    }
}
