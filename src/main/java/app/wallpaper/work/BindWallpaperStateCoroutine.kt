/*
 * Collects the selected wallpaper and passes each value, including null, to
 * WallpaperLockUiCoroutine with this binding; collectLatest cancels a call still running when a
 * newer selection arrives.
 */
package app.wallpaper.work

import com.wp3.databinding.FragmentDoubleWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun bindWallpaperStateCoroutine(
    fragment: DoubleWallpaperFragment,
    binding: FragmentDoubleWallpaperBinding
) {
    val viewModel = fragment.viewModel
    viewModel.selectedWallpaper.collectLatest { wallpaper ->
        @Suppress("UNCHECKED_CAST") (WallpaperLockUiCoroutine(binding, null) as suspend (Wallpaper?) -> Unit)(wallpaper)
    }
}
