/*
 * Takes a slot's load result and either ends the request or shows the ad. It stamps the request on
 * the session and attaches the caller's listener. A failed load resets the shared adState and
 * reports the session. A loaded ad waits until the dialog has been visible for 400ms and then
 * calls showLoaded.
 */
package app.wallpaper.listeners

import app.analytics.LogExtensions.logDebug
import app.analytics.LogExtensions.logDebugOn
import app.analytics.LogExtensions.logInfo
import app.analytics.LogExtensions.logVerbose
import android.app.Activity
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

/**
 * xử lý kết quả load slot của [FullscreenAdBase.show]:
 * load thất bại thì kết thúc, load xong thì chờ dialog hiện đủ 400ms rồi show
 */
internal class ShowAfterLoadHandler(
    private val slotRef: Ref.ObjectRef<AdSlot?>,
    private val ad: FullscreenAdBase,
    private val request: AdRequestConfig,
    private val listener: AdLoadListener,
    private val onCompleted: (AdSession) -> Unit,
    private val activity: Activity,
) : (AdSession) -> Unit {
    override fun invoke(result: AdSession) {
        with(ad) {
            val session = result as AdSession

            logInfo("show(): load xong, tiếp tục chờ dialog hiện đủ thời gian, slot: ${slotRef.element} -> $session", log)
            session.request = request
            // The merged listener carries onCompleted, so the session's listener also completes
            // the request.
            attachListener(session.listener, mergeListeners(listener) { onCompleted(session) })
            if (!session.isLoaded) run {
                logVerbose("load ad thất bại, kết thúc tiến trình ${session}", log)
                logInfo("load thất bại: ${session.state}", log)
                // Only a timed-out slot goes straight back to the pool; slots that fail in other
                // ways are dropped.
                if (session.state == AdStatus.TIMEOUT) {
                    releaseSlot(slotRef.element!!, 0.seconds)
                }
                adState.reset()
                onCompleted(session)
            } else {
                val runner = { adState.reset(); showLoaded(activity, session) }
                // For example, a dialog shown 150ms ago waits 250ms, while one shown 500ms ago
                // gives -100, which is raised to 0 so the ad shows at once.
                val delay = with(adState) {
                    if (dialog == null) 0L else {
                        val pass = timestampNanos.elapsedNow().inWholeMilliseconds
                        val left = 400L - pass
                        left.coerceAtLeast(0L)
                    }
                }
                if (delay > 0) {
                    Handler(Looper.getMainLooper()).postDelayed({ runner() }, delay)
                } else {
                    runner()
                }
            }
        }
    }
}
