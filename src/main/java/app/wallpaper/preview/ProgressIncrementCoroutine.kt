/*
 * Emits 200 progress values, one every 10 ms, over about 2 seconds; i / 2 is integer division, so
 * each value from 0 to 99 appears twice, e.g. i = 2 and 3 both give 1.
 */
package app.wallpaper.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressIncrementCoroutine(
    private val viewModel: WallpaperViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target: WallpaperViewModel = viewModel
        val steps: Int = 200
        var i: Int = 0
        // Reports a new progress value every 10 ms.
        while (i < steps) {
            delay(10L)
            target.applyRequests.tryEmit(QueueState(i / 2))
            i++
        }
    }
}
