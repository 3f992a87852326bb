/*
 * Fills the UI state with wallpapers similar to the given one. Live wallpapers are matched with
 * other live ones, and static ones with their category. Because sortedWith is stable, the shuffle
 * before each sort randomizes the order of items that WallpaperIdComparator ranks as equal.
 */
package app.wallpaper.preview

import app.core.FragmentExtensionsKt
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper

suspend fun loadSimilarWallpapersCoroutine(viewModel: WallpaperViewModel, wallpaper: Wallpaper) {
    val searchType = if (wallpaper.isLive) {
        arrayOf(SearchType.IS_LIVE)
    } else {
        arrayOf(SearchType.CATEGORY(wallpaper.category))
    }
    val all = viewModel.wallpaperDao.getWallpapers(*searchType)
    val similar = FragmentExtensionsKt.take(7, all.shuffled().sortedWith(WallpaperIdComparator(wallpaper, 0)))
    val result = similar.shuffled().sortedWith(WallpaperIdComparator(wallpaper, 1))
    val current = viewModel.uiState.value
    viewModel.uiState.value = WallpaperState.copy(current, null, result, null, 5)
}
