package app.wallpaper.work

import android.os.Handler
import android.os.Looper
import app.core.FragmentExtensionsKt
import app.dialog.HakiAdsDialog as AdsDialog
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun showWallpaperFragmentCoroutine(fragment: DoubleWallpaperFragment) {
    val viewModel = fragment.viewModel
    viewModel.wallpapers.filter { it.isNotEmpty() }.first()
    // After the first non-empty list, the dialog is looked up by the AdsDialog simple name;
    // skipped when activity or manager is null.
    // Posted behind the dialog's show transaction, which a fast list would otherwise overtake.
    Handler(Looper.getMainLooper()).post {
        fragment.getMainActivity()?.supportFragmentManager?.let { FragmentExtensionsKt.dismissDialogSafely(it, AdsDialog::class.java.simpleName) }
    }
}
