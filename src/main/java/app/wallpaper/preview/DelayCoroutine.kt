/*
 * Suspends the calling coroutine for 500 ms, then returns without a value.
 */
package app.wallpaper.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
    }
}
