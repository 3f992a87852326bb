package app.wallpaper.work

import app.dialog.HakiAdsDialog as AdsDialog
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun loadAndShowWallpapersCoroutine(fragment: DoubleWallpaperFragment) {
    val viewModel = fragment.viewModel
    // Suspends until the first non-empty list arrives, then shows the dialog once; nothing is
    // shown without an activity.
    viewModel.wallpapers.filter { it.isNotEmpty() }.first()
    val dialog = AdsDialog()
    fragment.getMainActivity()?.showDialog(dialog)
}
