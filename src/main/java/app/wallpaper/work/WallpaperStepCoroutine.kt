/*
 * Loads the three entries after baseIndex in order; baseIndex 0 loads 1, 2, 3.
 */
package app.wallpaper.work

suspend fun wallpaperStepCoroutine(viewModel: DoubleWallpaperViewModel, baseIndex: Int) {
    viewModel.loadWallpaperAt(baseIndex + 1)
    viewModel.loadWallpaperAt(baseIndex + 2)
    viewModel.loadWallpaperAt(baseIndex + 3)
}
