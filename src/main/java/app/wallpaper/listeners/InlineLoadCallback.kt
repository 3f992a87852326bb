/*
 * Finishes an inline ad request once its slot has loaded or timed out. The session is tied to the
 * request and container, and its events are forwarded to the caller's listener. A loaded session
 * gets a view from createView, attach and detach hooks, and for native ads a 15-second pool refill
 * that is cancelled on detach; the view is then attached and marked shown. A native timeout starts
 * an immediate refill. Either way, onCompleted receives the session once.
 */
package app.wallpaper.listeners

import android.app.Activity
import app.analytics.HakiLog
import app.wallpaper.listeners.attachListener
import app.view.onAttached
import app.view.onDetached
import app.wallpaper.handlers.SessionCallbacks
import com.android.haki.ads.base.HakiAdView
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

internal class InlineLoadCallback(
    private val inlineAdBase: InlineAdBase,
    private val request: AdRequestConfig,
    private val adView: HakiAdView,
    private val listener: AdLoadListener,
    private val onCompleted: (AdSession) -> Unit,
    private val activity: Activity,
    private val slotRef: Ref.ObjectRef<AdSlot?>
) : (AdSession) -> Unit {

    override fun invoke(session: AdSession) {
        HakiLog.logDebug("Ad đã load xong", inlineAdBase.log)
        // These are set before createView runs, so the view builder sees the final request and
        // container.
        session.request = request
        session.view = adView
        attachListener(session.listener, listener)

        if (session.isLoaded) {
            val viewBinder = inlineAdBase.createView(activity, session)
            viewBinder.onDetached {
                viewBinder.rootView?.requestLayout()
            }
            viewBinder.onAttached(SessionCallbacks(session, 1))

            val slot = slotRef.element as AdSlot
            if (inlineAdBase.type().isNative()) {
                // Native ads get refreshed later; the job is dropped when the view goes away
                val reloadJob = inlineAdBase.scheduleReload(slot, 15.seconds)
                viewBinder.onDetached(JobCallbacks(reloadJob, 0))
            }

            adView.attachAdView(viewBinder)
            // Marked shown only after the view is attached, and before onCompleted is called.
            session.isShown = true
            HakiLog.logDebug("AdView đã được inflate và hiển thị lên UI $viewBinder", inlineAdBase.log)
            onCompleted.invoke(session)
        } else {
            if (session.state == AdStatus.TIMEOUT && inlineAdBase.type().isNative()) {
                // The returned job is not kept, so no detach hook cancels this immediate refill.
                inlineAdBase.scheduleReload(slotRef.element as AdSlot, 0.seconds)
            }
            HakiLog.logVerbose("load ad thất bại, kết thúc tiến trình $session", inlineAdBase.log)
            HakiLog.logInfo("load thất bại: ${session.state}", inlineAdBase.log)
            onCompleted.invoke(session)
        }
    }
}
