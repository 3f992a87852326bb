/*
 * Passes each UiState from wallpapers3 to uiStateHandler, suspending until cancelled.
 */
package app.wallpaper.work

import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment

suspend fun collectWallpapersCoroutine(fragment: DoubleWallpaperFragment) {
    val viewModel = fragment.viewModel
    viewModel.wallpapers3.collect { uiStateHandler(fragment, it) }
}
