package app.wallpaper.work

import androidx.lifecycle.viewModelScope
import app.core.FragmentExtensionsKt
import app.dialog.DialogClickHandler
import app.dialog.DownloadProgressDialog
import app.ui.base.BaseViewBindingFragment
import app.wallpaper.listeners.AdSession
import com.wp3.R
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The set button's work: a locked wallpaper first offers a rewarded ad (SetWallpaperRewardedCoroutine),
 * an unlocked one is set at once.
 */
suspend fun doubleWallpaperTask(wallpaper: Wallpaper, fragment: DoubleWallpaperFragment) {
    if (wallpaper.isLocked) {
        @Suppress("UNCHECKED_CAST")
        val rewarded = SetWallpaperRewardedCoroutine(wallpaper, fragment, null) as suspend () -> Unit
        fragment.getMainActivity()?.showDialog(DialogClickHandler { BaseViewBindingFragment.launchWithLifecycle(fragment, rewarded) })
    } else {
        setSelected(fragment.viewModel, wallpaper)
    }
}

/** The rewarded ad's result: with a reward the wallpaper is unlocked, then set. */
fun onSetWallpaperRewarded(fragment: DoubleWallpaperFragment, wallpaper: Wallpaper): (AdSession) -> Unit = { session ->
    if (session.extra != null) {
        val preferences = fragment.viewModel.preferences
        preferences.setUnlockedIds(preferences.unlockedIds() + wallpaper.id.toString())
        setSelected(fragment.viewModel, wallpaper)
    }
}

private fun setSelected(viewModel: DoubleWallpaperViewModel, wallpaper: Wallpaper) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { setWallpaperSelectedJob(viewModel, wallpaper, false) }
}

/**
 * Shows the set flow's progress: Start opens the progress dialog, Downloading moves it, Success closes it
 * and opens the success screen, Error closes it with a message.
 */
fun uiStateHandler(fragment: DoubleWallpaperFragment, state: UiState) {
    val activity = fragment.getMainActivity() ?: return
    val tag = DownloadProgressDialog::class.java.simpleName
    val manager = activity.supportFragmentManager
    when (state) {
        is StartState -> activity.showDialog(DownloadProgressDialog())
        is DownloadingState -> (manager.findFragmentByTag(tag) as? DownloadProgressDialog)?.updateProgress(state.progress)
        is SuccessState -> {
            FragmentExtensionsKt.dismissDialogSafely(manager, tag)
            FragmentCallback(fragment, 1).invoke()
        }
        is ErrorState -> {
            FragmentExtensionsKt.dismissDialogSafely(manager, tag)
            activity.showMessage(R.string.something_went_wrong)
        }
        else -> Unit
    }
}
