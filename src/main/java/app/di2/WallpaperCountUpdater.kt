package app.di2

import com.wp3.features.wallpaper.Wallpaper

class WallpaperCountUpdater(
    private val viewModel: BrowseViewModel,
    private val wallpaper: Wallpaper?,
) {
    suspend operator fun invoke() {
        // The wallpaper may be null and is passed on unchecked.
        viewModel.wallpaperDao.updateCount(wallpaper)
    }
}
