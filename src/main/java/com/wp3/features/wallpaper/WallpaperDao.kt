package com.wp3.features.wallpaper

/**
 * Wallpapers for the screens: remote lists by search criteria, the local cache, and the
 * download counter.
 */
interface WallpaperDao {
    suspend fun getLocalWallpapers(): List<Wallpaper>

    /**
     * Takes any number of search types, including none.
     */
    suspend fun getWallpapers(vararg searchType: SearchType): List<Wallpaper>

    suspend fun getWallpapersByCategory(categoryId: Long): List<Wallpaper>

    suspend fun insertWallpaper(wallpapers: Wallpaper)

    suspend fun updateCount(wallpaper: Wallpaper)
}
