/*
 * Collects the view model's wallpapers flow into a WallpapersObserver bound to the fragment,
 * suspending for as long as collection runs.
 */
package app.fragment

import com.wp3.screens.autochanger.AutoChangerFragment

internal class AutoChangerFlowCollector(
    private val fragment: AutoChangerFragment,
) {
    suspend fun invokeSuspend() {
        fragment.viewModel.wallpapers.collect(WallpapersObserver(fragment, null))
    }
}
