/*
 * Collects AdDisplayController's visible flow for one container and passes each value to a
 * VisibilityCollector bound to the caller's scope.
 */
package app.wallpaper.listeners

import app.flow.collectFlow
import com.android.haki.ads.base.HakiAdView
import kotlinx.coroutines.CoroutineScope

internal class ShowAdCollector(private val adView: HakiAdView) {

    suspend fun collect(scope: CoroutineScope) {
        val visibleFlow = AdDisplayController.state.visible
        val lambda = VisibilityCollector(scope, adView)
        collectFlow(visibleFlow, lambda::collect)
    }
}
