package app.di2

import com.wp3.features.wallpaper.SearchType

/**
 * Once [MainViewModel.searchQuery] is empty, this loads trending wallpapers from
 * [MainViewModel.wallpaperDao] into it
 */
class TrendingWallpapersLoader(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        // An empty query is filled with trending results alone; a query already set is left
        // untouched.
        if (viewModel.searchQuery.value.isEmpty())
            viewModel.searchQuery.i(viewModel.wallpaperDao.getWallpapers(arrayOf(SearchType.TRENDING)))
    }
}
