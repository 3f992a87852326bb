/*
 * Emits 50 progress values, one every 40 ms, counting 0, 2, 4 up to 98 over about 2 seconds;
 * tryEmit never suspends, so emission keeps its pace.
 */
package app.wallpaper.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressDoublingCoroutine(
    private val viewModel: WallpaperViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target: WallpaperViewModel = viewModel
        val steps: Int = 50
        var i: Int = 0
        // Reports a new progress value every 40 ms.
        while (i < steps) {
            delay(40L)
            target.applyRequests.tryEmit(QueueState(i * 2))
            i++
        }
    }
}
