package app.fragment

import kotlinx.coroutines.withContext

/**
 * Loading runs on the view model's own context, not the caller's.
 */
suspend fun startLoadingCoroutine(viewModel: WallpaperViewModel) {
    withContext(viewModel.context) {
        loadWallpapers(viewModel)
    }
}
