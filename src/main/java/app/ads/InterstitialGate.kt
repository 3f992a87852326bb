/*
 * Wraps an ActionCallback so that a rewarded session can wait for its show signal before the
 * action runs: when adRef's deferred is still open and the ad is REWARDED, it waits on a
 * background coroutine and then hands off on the main thread to one of two reward actions chosen
 * by mode; otherwise the wrapped callback runs at once.
 */
package app.ads

import android.app.Activity
import app.callbacks.ActionCallback
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.AdType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class InterstitialGate(
    private val adRef: Ref.ObjectRef<CompletableDeferred<AdSession>>,
    private val callback: ActionCallback,
    private val activity: Activity,
    private val mode: Int
): ActionCallback {
    override fun invoke(session: AdSession) {

        when (mode) {
            0 -> {
                if (!adRef.element.isCompleted && (session.ad.type() == AdType.REWARDED)) {
                    // Chờ phiên quảng cáo tối đa 3 giây, sau đó gọi tiếp trên Main thread
                    CoroutineScope(Dispatchers.Default).launch {
                        // withTimeoutOrNull yields the session if the deferred completes within
                        // 3000 ms, for example after 1200 ms, and null if 3000 ms pass first; the
                        // reward action receives that null too.
                        val adResult = withTimeoutOrNull(3000L) {
                            adRef.element.await()
                        }

                        withContext(Dispatchers.Main) {
                            RewardSuspendAltAction(adResult, callback, session, activity, null).invoke(this, null)
                        }
                    }
                } else {
                    callback(session)
                }
            }
            else -> {
                // Every mode value other than 0 takes this branch.
                if (!adRef.element.isCompleted && (session.ad.type() == AdType.REWARDED)) {
                    // Chờ phiên quảng cáo tối đa 3 giây, sau đó gọi tiếp trên Main thread
                    CoroutineScope(Dispatchers.Default).launch {
                        val adResult = withTimeoutOrNull(3000L) {
                            adRef.element.await()
                        }

                        withContext(Dispatchers.Main) {
                            RewardSuspendAction(adResult, callback, session, activity, null).invoke(this, null)
                        }
                    }
                } else {
                    callback(session)
                }
            }
        }
    }
}
