/*
 * Inserts the wallpaper through the view model's wallpaperDao.
 */
package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper

suspend fun saveWallpaperCoroutine(viewModel: WallpaperViewModel, wallpaper: Wallpaper) {
    viewModel.wallpaperDao.insertWallpaper(wallpaper)
}
