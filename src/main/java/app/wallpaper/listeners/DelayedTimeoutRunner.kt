/*
 * Suspends for HakiConfig's timeout, then unlocks the AdLock; if cancelled during the wait, the
 * unlock never runs.
 */
package app.wallpaper.listeners

import haki.config.HakiConfig
import kotlinx.coroutines.delay

private class DelayedTimeoutRunner(private val onTimeout: AdLock) {

    suspend fun run() {
        val timeout = HakiConfig.timeout
        delay(timeout)
        onTimeout.unlock()
    }
}
