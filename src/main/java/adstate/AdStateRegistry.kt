/*
 * Holds one shared listener that forwards placement events straight to PluginManager's lifecycle
 * observer, one call per event.
 */
package adstate

import app.ads.placement.PlacementRequest
import app.observers.PluginManager
import app.wallpaper.listeners.AdSession

/**
 * The app-wide ad listener: placement events go to the plugin modules (ObserverDispatcher).
 */
object AdStateRegistry {
    @JvmField
    val globalListener = GlobalListener()

    /**
     * Each method passes the placement and session on unchanged, but the event names differ from
     * the observer's: a show failure becomes onPlacementError and a dismissal becomes
     * onPlacementDismissed.
     */
    class GlobalListener {
        fun onAdShowFailed(placement: PlacementRequest, session: AdSession) = PluginManager.lifecycleObserver.onPlacementError(placement, session)
        fun onAdDismissed(placement: PlacementRequest, session: AdSession) = PluginManager.lifecycleObserver.onPlacementDismissed(placement, session)
        /** ObserverDispatcher has no reward event; modules hear nothing for it. */
        fun onAdRewarded(placement: PlacementRequest, session: AdSession) {}
        fun onAdShowed(placement: PlacementRequest, session: AdSession) = PluginManager.lifecycleObserver.onPlacementShown(placement, session)
        // A paid event is reported to the observer as an impression.
        fun onAdPaid(placement: PlacementRequest, session: AdSession) = PluginManager.lifecycleObserver.onPlacementImpression(placement, session)
        fun onAdClicked(placement: PlacementRequest, session: AdSession) = PluginManager.lifecycleObserver.onPlacementClicked(placement, session)
    }
}
