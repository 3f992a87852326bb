package app.ads.tracking

import android.content.Context
import app.wallpaper.listeners.Ad
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import app.ads.placement.PlacementRequest
import timber.log.Timber

/**
 * Base for ad decorators that forwards everything to the wrapped ad. getId, getNetwork and
 * type are final, so subclasses can change only load.
 */
abstract class AdWrapper(@JvmField val placement: PlacementRequest, @JvmField val ad: Ad) : Ad {

    override fun destroy() {
        ad.destroy()
    }

    final override fun getId(): String {
        return ad.getId()
    }

    final override fun getNetwork(): Network {
        return ad.getNetwork()
    }

    override fun load(
        context: Context?,
        request: AdRequestConfig,
        listener: AdLoadListener,
        onCompleted: (AdSession) -> Unit
    ) {
        log.d("show activity: $context, request: $request, listener: $listener")
        ad.load(context, request, listener, onCompleted)
    }

    // Unwraps nested wrappers down to the underlying ad
    fun getInnermost(): Ad {
        // Each call strips one wrapper level until it reaches an ad that is not an AdWrapper.
        return if (ad is AdWrapper) {
            ad.getInnermost()
        } else {
            ad
        }
    }

    /**
     * True when the wrapped ad reports type EMPTY.
     */
    val isEmpty: Boolean
        get() = ad.type() == AdType.EMPTY

    final override fun type(): AdType {
        return ad.type()
    }

    abstract val log: Timber.Tree
}
