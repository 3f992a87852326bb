/*
 * Runs loadCollections per wallpaperState value, cancelling it when a newer value arrives.
 */
package app.wallpaper.category

import com.wp3.features.wallpaper.WallpaperDao
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryWallpaperViewModel.startLoad(dao: WallpaperDao) {
    wallpaperState.collectLatest { loadCollections(dao, it) }
}
