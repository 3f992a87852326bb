/*
 * Runs the view model's wallpaper loading in its viewModelScope context and suspends until
 * loadWallpapers returns.
 */
package app.fragment

import androidx.lifecycle.viewModelScope
import app.wallpaper.category.loadWallpapers
import kotlinx.coroutines.withContext

suspend fun startLoadingCoroutine(viewModel: AutoChangerViewModel) {
    withContext(viewModel.viewModelScope.coroutineContext) {
        viewModel.loadWallpapers()
    }
}
