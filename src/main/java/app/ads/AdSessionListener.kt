/*
 * Turns ad lifecycle events into updates of state, whose meaning depends on mode: in modes 0 and 1
 * it holds a Ref.ObjectRef whose CompletableDeferred is completed once the ad shows, while any
 * other mode, including the default 2, keeps there the Job started on view attach, which detach
 * cancels and clears.
 */
package app.ads

import android.view.View
import app.ads.view.ViewAttachAction
import app.view.ViewScopes
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdSession
import haki.config.HakiConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdSessionListener(private val mode: Int = 2, var state: Any? = null) : AdLoadListener {

    fun onAdStart(session: AdSession) {}

    fun onAdStop(session: AdSession) {}

    fun onAdPause(session: AdSession) {}

    override fun onAdShowed(session: AdSession) {
        when (mode) {
            0 -> (state as Ref.ObjectRef<CompletableDeferred<AdSession>>).element.complete(session)
            1 -> (state as Ref.ObjectRef<CompletableDeferred<AdSession>>).element.complete(session)
        }
    }

    fun onAdViewAttached(session: AdSession) {
        when (mode) {
            0 -> return
            1 -> return
        }
        val view: View? = session.view
        if (HakiConfig.haki_jetpack_compose_enabled) {
            // A null view stores null; with the flag off, state is left as it was.
            state = view?.let { ViewScopes.lifecycleScopeOf(it).launch { ViewAttachAction(it) } }
        }
    }

    fun onAdViewDetached(session: AdSession) {
        when (mode) {
            0 -> return
            1 -> return
        }
        val job = state as Job?
        job?.cancel()
        state = null
    }

    fun onAdResume(session: AdSession) {}
}
