package app.wallpaper.category

import com.wp3.features.wallpaper.Wallpaper

/** A list screen's wallpapers as last loaded. */
data class WallpaperListState(val items: List<Wallpaper>)
