/*
 * Publishes LoadingState 0, 2, … 98 every 60 ms; applyWallpaperCoroutine awaits this before
 * waiting for the file.
 */
package app.wallpaper.preview

import kotlinx.coroutines.delay

suspend fun progressTickerCoroutine(viewModel: WallpaperViewModel) {
    repeat(50) { step ->
        delay(60)
        viewModel.applyRequests.value = LoadingState(step * 2)
    }
}
