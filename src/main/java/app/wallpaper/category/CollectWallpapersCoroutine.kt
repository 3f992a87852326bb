package app.wallpaper.category

import com.wp3.screens.wallpaper.WallpaperListFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest wallpaper list state of a [WallpaperListFragment].
 */
class CollectWallpapersCoroutine(private val fragment: WallpaperListFragment) {
    /**
     * Each new state cancels the still-running handling of the previous one.
     */
    suspend operator fun invoke() {
        fragment.viewModel.wallpaperState.collectLatest(
            TitleUpdateContinuation(fragment, null) as suspend (SearchModel) -> Unit
        )
    }
}
