/*
 * Downloads a wallpaper's media link to its local path through the settings store, toggles the
 * wallpaper's selection when done, and logs errors with Timber.
 */
package app.fragment

import timber.log.Timber

suspend fun DownloadWallpaperCoroutine(viewModel: AutoChangerViewModel, wallpaper: com.wp3.features.wallpaper.Wallpaper) {
    viewModel.settingsStore.download(wallpaper.getMediaLink(viewModel.context), wallpaper.getLocalPath(), onComplete = { AutoChangerViewModel.toggleSelection(viewModel, wallpaper) }, listener = {}, onError = { Timber.e(it) })
}
