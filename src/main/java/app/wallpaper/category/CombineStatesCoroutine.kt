package app.wallpaper.category

import com.wp3.screens.wallpaper.WallpaperListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Combines the wallpaper list state, the wallpapers and the UI events of a
 * [WallpaperListFragment] and collects the latest combined value.
 */
class CombineStatesCoroutine(private val fragment: WallpaperListFragment) {
    suspend operator fun invoke() {
        val wallpaperState = fragment.viewModel.wallpaperState
        val wallpapers = fragment.viewModel.wallpapers
        val error = fragment.viewModel.uiEvents

        // combine emits only after all three flows have emitted once, then again whenever any of
        // them changes.
        val combinedFlow = combine(wallpaperState, wallpapers, error, EmptyStateCombiner(4, null) as suspend (SearchModel, List<*>, ViewState) -> Pair<*, *>)

        // An unfinished update is dropped when a newer combined value arrives.
        combinedFlow.collectLatest(NoDataViewUpdater(fragment, null) as suspend (Pair<*, *>) -> Unit)
    }
}
