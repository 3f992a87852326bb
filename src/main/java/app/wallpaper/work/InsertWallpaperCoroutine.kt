/*
 * Suspends while the repository's DAO inserts a single wallpaper.
 */
package app.wallpaper.work

import com.wp3.features.wallpaper.Wallpaper

suspend fun insertWallpaperCoroutine(wallpaper: Wallpaper, repository: DoubleWallpaperViewModel) {
    repository.wallpaperDao.insertWallpaper(wallpaper)
}
