/*
 * Reloads one placement at a fixed but adjustable interval until its coroutine is cancelled;
 * DeferredAction starts this coroutine.
 */
package app.ads.tracking

import android.content.Context
import app.analytics.HakiLog
import app.common.runInScope
import app.wallpaper.listeners.AdRequestConfig as AdRequest2
import app.wallpaper.listeners.AdLoadListener as AdListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Auto-refresh loop: reloads the ad every [freq] milliseconds.
 */
suspend fun CoroutineScope.refreshLoop(
    freq: Ref.LongRef,
    interceptor: AdDecoratorFourth,
    context: Context?,
    request: AdRequest2,
    listener: AdListener2
) {
    val adUnit = interceptor.placement.id

    HakiLog.logInfo("Bắt đầu refresh $adUnit mỗi (${freq.element} / lần) - ${interceptor.ad}", interceptor.log)
    val maxAttempts = Int.MAX_VALUE
    for (i in 0 until maxAttempts) {
        // freq.element is reread on each pass, and delay suspends cancellably, so cancelling the
        // job stops the loop at the next wait.
        delay(freq.element)
        runInScope {
            // performSuperLoad skips the frequency cap, and the empty completion lambda drops the
            // result.
            interceptor.performSuperLoad(context, request, listener) { }
        }
    }
}
