package app.wallpaper.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// chờ delayMillis rồi load slot trong scope hiện tại
internal suspend fun CoroutineScope.delayedLoadCoroutine(
    delayMillis: Long,
    slot: AdSlot,
    request: AdRequestConfig,
) {
    // Cancelling the scope during this delay means the load never starts.
    delay(delayMillis)
    runInScope {
        slot.loadAd(request, LoadAdContinuation(slot, request))
    }
}
