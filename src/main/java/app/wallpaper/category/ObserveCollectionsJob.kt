/*
 * Feeds each wallpapers list to WallpaperStateCollector, cancelling unfinished handling when a
 * newer list arrives.
 */
package app.wallpaper.category

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryWallpaperViewModel.observeCollections() {
    wallpapers.collectLatest(WallpaperStateCollector(this, null) as suspend (List<com.wp3.features.wallpaper.Wallpaper>) -> Unit)
}
