/*
 * Provides the shared show flow for inline banner and native ads placed into a HakiAdView
 * container. load checks the container and a live activity first and reports either failure
 * through onCompleted with a status session. Otherwise it ties visibility collection to the
 * container's scope, takes a usable pooled slot or creates a new one, and shows a shimmer
 * placeholder while that slot loads. It then hands the outcome to InlineLoadCallback, which calls
 * the subclass's createView. scheduleReload refills the pool later.
 */
package app.wallpaper.listeners

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.HakiLog
import app.analytics.Logger
import app.common.launchTask
import app.common.viewScope
import app.observers.PluginManager
import com.android.haki.view.ShimmerLayout
import com.android.haki.view.startShimmer
import com.wp3.R
import kotlin.jvm.internal.Ref
import timber.log.Timber

abstract class InlineAdBase(
    unitId: String
) : AdSlotPool(unitId),
    Banner {

    /**
     * Called only for a session that finished loading, from InlineLoadCallback, to build the view
     * placed in the container.
     */
    abstract fun createView(
        activity: Activity,
        session: AdSession
    ): View

    private val logger = Logger("HakiInlineBase")
    final override val log: Timber.Tree by logger

    final override fun load(
        context: Context?,
        request: AdRequestConfig,
        listener: AdLoadListener,
        onCompleted: (AdSession) -> Unit
    ) {
        val adView = request.adView
        // Without a container nothing is shown; onCompleted receives a
        // SHOW_FAILED_NO_ADVIEW_CONTAINER session and no slot is touched.
        if (adView == null) {
            HakiLog.logInfo("AdView is null, can't show ad", log)
            val error = withState(
                this,
                request,
                AdStatus.SHOW_FAILED_NO_ADVIEW_CONTAINER
            )
            onCompleted.invoke(error)
            return
        }

        // Activity lookup falls back in order: the container's context, then the passed context,
        // then PluginManager.
        val contextActivity = adView.context.findActivity()
        val activity = contextActivity
            ?: context?.findActivity()
            ?: PluginManager.getActivity()

        // A missing or no-longer-alive activity ends the request with an ACTIVITY_KILLED session.
        if (activity == null || !activity.isAlive()) {
            HakiLog.logInfo(
                "activity đã bị huỷ,  không xử lí lần request này: $activity", log)
            val error = withState(
                this,
                request,
                AdStatus.ACTIVITY_KILLED
            )
            onCompleted.invoke(error)
            return
        }

        // An activity that is not a LifecycleOwner passes a null lifecycle scope to viewScope.
        val lifecycleOwner = if (activity is LifecycleOwner) activity else null
        val adScope = viewScope(adView, lifecycleOwner?.lifecycleScope, 2)
        launchTask(
            adScope,
            ShowAdCollector(adView)::collect
        )

        HakiLog.logDebug(
            "show activity: $activity, request: $request, listener: $listener", log)

        // Reuse a preloaded slot when it is still usable, otherwise start a new one
        val slotRef = Ref.ObjectRef<AdSlot?>()
        // The Ref is shared with InlineLoadCallback, which reads the slot chosen here after
        // loading ends.
        slotRef.element = pollAdSlot()
        HakiLog.logDebug("Lấy ra slot chứa ad load sẵn ${slotRef.element}", log)

        val pooledSlot = slotRef.element
        if (pooledSlot == null || !pooledSlot.isAvailable()) {
            HakiLog.logDebug(
                "slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${slotRef.element})", log)
            // A pooled slot that is missing or no longer available is dropped, and a new slot is
            // built from this request.
            slotRef.element = AdSlot(this, request)
        }

        // Shimmer placeholder while the slot is still loading
        if (slotRef.element!!.isLoading.get() && adView.adView == null && !request.consumed) {
            // A rectangle banner gets its own placeholder, other banners the plain one, and every
            // other type uses the container's native layout.
            val layoutRes = if (type().isBannerRectangle())
                R.layout.admob_banner_shimmer_rectangle
            else if (type().isBanner())
                R.layout.admob_banner_shimmer
            else adView.nativeLayout

            if (adView.adView == null) {
                // Existing children are cleared so the placeholder is the container's only child.
                adView.removeAllViews()
                val inflater = LayoutInflater.from(adView.context)
                val container = ShimmerLayout(adView.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    setShimmerDuration(2500L)
                }
                // With attachToRoot true, inflate returns the ShimmerLayout itself, so the wrapper
                // holding the inflated layout is what gets added to the container.
                val shimmerView = inflater.inflate(layoutRes, container, true)
                startShimmer(shimmerView)
                adView.addView(shimmerView)
            }
        }

        HakiLog.logDebug("Chờ Ad load xong hoặc timeout..", log)
        // The callback runs once, either when the slot finishes loading or when
        // request.timeoutMillis runs out, with the resulting session.
        slotRef.element!!.whenLoaded(
            request.timeoutMillis,
            InlineLoadCallback(
                this, request, adView, listener, onCompleted, activity, slotRef
            )
        )
    }

    /**
     * After [after], loads a fresh slot into the pool, so the next show of this native ad gets a
     * new one; the returned job is cancelled when the shown view goes away.
     */
    fun scheduleReload(slot: AdSlot, after: kotlin.time.Duration): kotlinx.coroutines.Job =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            kotlinx.coroutines.delay(after)
            log.v("scheduleReload: replacing $slot")
            // The slot argument appears only in the log; the pool receives a new AdSlot built from
            // this ad and an AdRequestConfig with no container. The job runs on its own Main
            // scope, so only cancelling the returned Job stops it.
            putAdSlot(AdSlot(this@InlineAdBase, AdRequestConfig(null, 0L, null, null, 23)))
        }
}
