package app.di2

import kotlinx.coroutines.CoroutineScope
import com.wp3.features.wallpaper.SearchType

/**
 * Once [BrowseViewModel.searchQuery] is empty, this loads trending wallpapers from
 * [BrowseViewModel.wallpaperDao] into it
 */
class TrendingWallpapersLoader(
    private val viewModel: BrowseViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty query is filled with trending results alone; a query already set is left
        // untouched.
        if (viewModel.searchQuery.value.isEmpty())
            viewModel.searchQuery.value = viewModel.wallpaperDao.getWallpapers(SearchType.TRENDING)
    }
}
