package app.di2

import app.di2.BrowseViewModel as MainViewModel
import kotlinx.coroutines.CoroutineScope
import com.wp3.features.wallpaper.SearchType

/**
 * Once [MainViewModel.searchQuery] is empty, this loads trending wallpapers from
 * [MainViewModel.wallpaperDao] into it
 */
class TrendingWallpapersLoader(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty query is filled with trending results alone; a query already set is left
        // untouched.
        if (viewModel.searchQuery.value.isEmpty())
            viewModel.searchQuery.value = viewModel.wallpaperDao.getWallpapers(SearchType.TRENDING)
    }
}
