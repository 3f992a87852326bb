/*
 * Bundles a deferred call into one Runnable. switchingId picks the case, and up to six untyped
 * fields are cast to that case's expected types when run executes, not when the object is built.
 * Case 0 restarts an ad view's auto-refresh coroutine. The other cases forward their fields, in a
 * fixed order, to static entry points of the AppLovin mediation classes.
 */
package app.ads.tracking

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.q_2
import app.wallpaper.listeners.AdListener2
import app.wallpaper.listeners.AdRequest2
import com.android.haki.ads.base.HakiAdView
import com.applovin.impl.j4_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.g_2
import com.applovin.impl.u4_2
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class DeferredAction(
    private val handler: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val switchingId: Int,
) : Runnable {
    override fun run() {
        when (switchingId) {
            0 -> {
                val adView = handler as HakiAdView
                val interceptor = arg1 as AdDecoratorFourth
                val freq = arg2 as Ref.LongRef
                val context = arg3 as Context?
                val request = arg4 as AdRequest2
                val listener = arg5 as AdListener2

                // Cancelling any running job first keeps one refresh loop per view through this
                // path; without it, each run would add another loop reloading in parallel.
                if (adView.frequencyJob?.isActive == true) {
                    adView.frequencyJob?.cancel()
                }

                // The loop runs in the view's own scope and is stored back on the view so the next
                // run can cancel it. freq stays a LongRef, so later writes to its element change
                // the interval of the running loop.
                adView.frequencyJob = adView.viewScope().launch {
                    refreshLoop(freq, interceptor, context, request, listener)
                }
            }
            1 -> {
                val mediationServiceImpl = handler as MediationServiceImpl
                val maxAdapter = arg1 as j4_2
                val adLoadState = arg2 as g_2
                val adapterParameters = arg3 as MaxAdapterParametersImpl
                val listener = arg4 as u4_2
                val currentActivity = arg5 as Activity
                // Arguments go out in the order they were stored, so whoever builds this action
                // must supply them in that same order.
                MediationServiceImpl.a(mediationServiceImpl, maxAdapter, adLoadState, adapterParameters, listener, currentActivity)
            }
            2 -> {
                val maxFullscreenAd = handler as MaxFullscreenAdImpl
                val lowerCaseLoaderName = arg1 as String
                val capitalizedFormat = arg2 as String
                val currentActivity = arg3 as Activity
                val container = arg4 as ViewGroup
                val lifecycleOwner = arg5 as q_2
                MaxFullscreenAdImpl.d(maxFullscreenAd, lowerCaseLoaderName, capitalizedFormat, currentActivity, container, lifecycleOwner)
            }
            else -> {
                // Any switchingId other than 0, 1 or 2 ends up here.
                val adapterWrapper = handler as g_2
                val maxSignalProvider = arg1 as MaxSignalProvider
                val parameters = arg2 as MaxAdapterSignalCollectionParameters
                val activity = arg3 as Activity
                val collector = arg4 as u4_2
                val runnable = arg5 as j4_2
                g_2.m(adapterWrapper, maxSignalProvider, parameters, activity, collector, runnable)
            }
        }
    }
}
