/*
 * Emits a SuccessState carrying a SetBothAction on the wallpaper's local path and the autoApply
 * flag, before any preference write. It then adds the wallpaper id to the downloaded wallpapers
 * preference and increments the apply count. Finally it launches InsertWallpaperCoroutine on
 * Dispatchers.IO in the view model scope and returns that Job.
 */
package app.wallpaper.preview

import androidx.lifecycle.viewModelScope
import app.core.WallpaperPreferences
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperDownloadAction(
    private val viewModel: WallpaperViewModel,
    private val wallpaper: Wallpaper,
    private val autoApply: Boolean
) : () -> Any {
    override fun invoke(): Any {
        viewModel.applyRequests.tryEmit(
            SuccessState(
                wallpaper,
                SetBothAction(wallpaper.getLocalPath(), null),
                autoApply
            )
        )
        val prefs: WallpaperPreferences = viewModel.preferences
        prefs.setDownloadedWallpapers(
            prefs.getDownloadedWallpapers() + wallpaper.getId().toString()
        )
        prefs.setApplyCount(prefs.getApplyCount() + 1L)
        return viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = InsertWallpaperCoroutine(viewModel, wallpaper)
        )
    }
}
