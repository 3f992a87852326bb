/*
 * Serves a fullscreen ad request: it finds a live activity, turns the request away if that
 * activity is gone, another fullscreen ad is showing or a dialog is already up, and otherwise
 * takes a slot from the pool or builds a new one. It can show a default dialog, records the time
 * in the shared adState, and passes the slot's load result to ShowAfterLoadHandler, which does the
 * show. The isShowing lock lives in the companion, so every subclass shares it, while adState
 * belongs to each instance.
 */
package app.wallpaper.listeners

import app.analytics.LogExtensions.logDebug
import app.analytics.LogExtensions.logDebugOn
import app.analytics.LogExtensions.logInfo
import app.analytics.LogExtensions.logVerbose
import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.observers.PluginManager
import app.analytics.Logger
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import timber.log.Timber

/**
 * khả năng show ad fullscreen
 */
abstract class FullscreenAdBase(unitId: String) : AdSlotPool(unitId), AdListener {
    override val log: Timber.Tree by Logger("HakiFullscreenBase")

    abstract fun showLoaded(activity: Activity, session: AdSession)

    /**
     * - [onCompleted] dứt khoát phải gọi
     */
    override fun load(
        context: Context?,
        request: AdRequestConfig,
        listener: AdLoadListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // The context's own activity wins; the plugin manager's current activity is used only when
        // the context is null or yields none.
        val activity = (context?.findActivity() ?: PluginManager.getActivity())
        logDebugOn(log, "show activity: $activity, request: $request, listener: $listener")
        val ad = this@FullscreenAdBase
        // Each early exit here still calls onCompleted, with a session that carries the rejection
        // status.
        if (activity == null || !activity.isAlive()) {
            logInfo("activity đã bị huỷ,  không xử lí lần request này: $activity", log)
            onCompleted(withState(ad, request, AdStatus.ACTIVITY_KILLED))
            return
        }
        if (isShowing.get()) {
            logDebug("đang có 1 ad khác đang show, không xử lí lần request này", log)
            onCompleted(withState(ad, request, AdStatus.SHOW_IGNORED_BY_OTHER))
            return
        }
        val adState = adState
        // A non-null dialog means an earlier request is still waiting on its load, because only
        // adState.reset() clears it.
        if (adState.dialog != null) run {
            logDebug("đang có 1 ad khác chuẩn bị show, không xử lí lần request này", log)
            onCompleted(withState(ad, request, AdStatus.SHOW_IGNORED_BY_OTHER))
            return
        }
        // The holder lets ShowAfterLoadHandler read whichever slot ends up being used, either the
        // polled one or the fresh one made below.
        val slotRef = Ref.ObjectRef<AdSlot?>()
        val slot = pollAdSlot().apply {
            slotRef.element = this
        }
        if (slot == null || !slot.isAvailable) run {
            logInfo("show(): slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${slotRef.element})", log)
            slotRef.element = AdSlot(ad, request)
        }
        // Only USE_DEFAULT produces a dialog; any other value leaves it null, and the handler then
        // shows the ad with no wait.
        val dialog: Dialog? = when (request.dialog) {
            UseDefaultDialog.USE_DEFAULT -> UniversalAdDialog(activity)

            else -> null
        }
        adState.dialog = dialog
        if (dialog != null) {
            adState.runFaulty {
                dialog.show()
            }
        }
        // The 400ms minimum dialog time in ShowAfterLoadHandler is measured from this mark, which
        // is taken after dialog.show().
        adState.timestampNanos = TimeSource.Monotonic.markNow()

        logInfo("show(): Chờ slot load xong", log)
        slotRef.element!!.whenLoaded(
            request.timeoutMillis,
            ShowAfterLoadHandler(
                slotRef,
                ad,
                request,
                listener,
                onCompleted,
                activity,
            ),
        )
    }
    val adState = AdShowState().apply {
        timestampNanos = TimeSource.Monotonic.markNow()
    }

    companion object {
        private val LOAD_SPEC = LoadSpec(10, 0)

        // khóa khi đang show ad
        @JvmField
        val isShowing = AdLock()
    }
}
