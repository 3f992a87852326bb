package app.wallpaper.work

import app.dialog.HakiAdsDialog as AdsDialog
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun loadAndShowWallpapersCoroutine(fragment: DoubleWallpaperFragment) {
    val viewModel = fragment.viewModel
    // Shown while the list is still empty (showWallpaperFragmentCoroutine dismisses it on the first
    // non-empty list); nothing is shown without an activity.
    if (viewModel.wallpapers.value.isNotEmpty()) return
    val dialog = AdsDialog()
    fragment.getMainActivity()?.showDialog(dialog)
}
