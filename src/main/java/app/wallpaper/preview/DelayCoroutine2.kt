/*
 * Suspends for 500 ms; waitForDownloadCoroutine2 calls it between its file checks.
 */
package app.wallpaper.preview

import kotlinx.coroutines.delay

suspend fun delayCoroutine2() {
    delay(500)
}
