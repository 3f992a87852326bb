/*
 * Publishes LoadingState 0, 2, … 98 every 60 ms, about 3 seconds in all.
 */
package app.wallpaper.preview

import kotlinx.coroutines.delay

suspend fun periodicProgressCoroutine(viewModel: WallpaperViewModel) {
    repeat(50) { step ->
        delay(60)
        viewModel.applyRequests.value = LoadingState(step * 2)
    }
}
