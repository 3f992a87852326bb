/*
 * Marks a wallpaper as unlocked. Its id is added to the saved unlocked ids, and an unlocked copy
 * becomes the current wallpaper and replaces matching entries in randomWallpapers.
 */
package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper

suspend fun updateWallpaperState(
    viewModel: WallpaperViewModel,
    wallpaper: Wallpaper
) {
    viewModel.preferences.unlockedWallpapers =
        viewModel.preferences.unlockedWallpapers + wallpaper.id.toString()
    val updatedWallpaper: Wallpaper = wallpaper.copy(isLocked = false)
    // Replaces the wallpaper in the shown list with its updated copy
    viewModel.uiState.value =
        WallpaperState.copy(
            viewModel.uiState.value,
            wallpaper.copy(isLocked = false),
            viewModel.uiState.value.randomWallpapers.map {
                // Every entry with the same id is replaced; the cast throws if an entry is not a
                // Wallpaper.
                if ((it as Wallpaper).id == updatedWallpaper.id) updatedWallpaper else it
            },
            null,
            4
        )
}
