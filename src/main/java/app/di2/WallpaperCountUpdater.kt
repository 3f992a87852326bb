package app.di2

import com.wp3.features.wallpaper.Wallpaper

class WallpaperCountUpdater(
    private val viewModel: BrowseViewModel,
    private val wallpaper: Wallpaper?,
) {
    suspend operator fun invoke() {
        // A null wallpaper counts nothing.
        wallpaper?.let { viewModel.wallpaperDao.updateCount(it) }
    }
}
