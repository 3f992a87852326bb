package app.wallpaper.category

import app.core.Available
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Returns on the first Available state from the monitor's flow; other states are skipped.
 */
internal suspend fun BaseViewModel.waitForConnectivity() {
    val scope = connectivityMonitor.scope
    // Suspends until the monitor's flow emits a matching value.
    scope.filter { it is Available }.first()
}
