package app.wallpaper.category

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Returns on the first true from the monitor's flow; false values are skipped.
 */
internal suspend fun BaseViewModel.waitForConnectivity() {
    val scope = connectivityMonitor.scope
    // Suspends until the monitor's flow emits a matching value.
    scope.filter { it }.first()
}
