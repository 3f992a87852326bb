/*
 * Passes its wallpaper to the view model's wallpaper DAO count update when invoked, suspending
 * until that call returns.
 */
package app.di2

import app.di2.BrowseViewModel as MainViewModel
import com.wp3.features.wallpaper.Wallpaper

class WallpaperCountUpdater(
    private val viewModel: MainViewModel,
    private val wallpaper: Wallpaper?,
) {
    suspend operator fun invoke() {
        // A null wallpaper counts nothing.
        wallpaper?.let { viewModel.wallpaperDao.updateCount(it) }
    }
}
