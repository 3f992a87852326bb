/*
 * For each visibility value, it runs a VisibilityUpdate for the container in the stored scope
 * through runInScope.
 */
package app.wallpaper.listeners

import app.common.runInScope
import com.android.haki.ads.base.HakiAdView
import kotlinx.coroutines.CoroutineScope

internal class VisibilityCollector(private val scope: CoroutineScope, private val adView: HakiAdView) {

    suspend fun collect(value: Boolean) {
        runInScope(scope, VisibilityUpdate(adView, value, null) as suspend CoroutineScope.() -> Unit)
    }
}
