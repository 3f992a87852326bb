/*
 * Bounds the wait for an ad slot's session. loadWithTimeout awaits consentWait under a timeout and
 * always passes some session to the callback. launchLoadWithTimeout runs that wait in a
 * main-dispatcher coroutine and returns its Job so it can be cancelled.
 */
package app.wallpaper.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun loadWithTimeout(timeoutMs: Long, request: AdRequestConfig?, manager: (AdSession) -> Unit, session: AdSlot) {
               val result = withTimeoutOrNull(timeoutMs) { session.consentWait() }
                              ?: AdSession(null).apply { this.request = request; state = AdStatus.TIMEOUT }
               manager.invoke(result)
}

/** Waits on the main thread, up to [timeoutMs], for [slot]'s load, then calls [callback]. */
fun launchLoadWithTimeout(timeoutMs: Long, callback: (AdSession) -> Unit, slot: AdSlot): Job =
    CoroutineScope(Dispatchers.Main).launch { loadWithTimeout(timeoutMs, null, callback, slot) }
