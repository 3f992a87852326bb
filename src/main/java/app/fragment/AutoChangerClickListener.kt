/*
 * Handles the buttons of the auto-changer screen, choosing by the kind given to the constructor:
 * kind 0 checks the selection held by the fragment's view model and applies it, kind 1 closes the
 * fragment, and any other kind opens the trending wallpaper list. For static wallpapers it saves
 * the chosen ids, starts two IO coroutines on the view model scope for the first wallpaper's home
 * and lock screen files, and then schedules the auto change. For live wallpapers it writes the
 * video path into shared preferences and opens the system live wallpaper picker for
 * GLWallpaperService.
 */
package app.fragment

import app.ads.HakiAdManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import filters.ViewHolderState as WallpaperCategory
import com.tech.wallpaper.video.GLWallpaperService
import com.wp3.MainApplication
import com.wp3.R
import com.wp3.screens.autochanger.AutoChangerFragment
import com.wp3.screens.wallpaper.WallpaperListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import extensions.ContextExtensions
import app.core.WallpaperPreferences as AppPreferences
import timber.log.Timber
import kotlinx.coroutines.launch
import java.io.File

internal class AutoChangerClickListener(
    private val fragment: AutoChangerFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // If the fragment has no launcher, the click does nothing at all, not even the
                // empty-selection message, because the live branch needs the launcher later.
                val activityLauncher = fragment.activityLauncher ?: return
                val viewModel = fragment.viewModel
                val type: Int
                // type becomes 1 when any selected wallpaper is live. Mixed selections are refused
                // below, so when type is used, 1 means every selected wallpaper is live. For
                // example, two live wallpapers give 1 and two static ones give 0.
                if (viewModel.selectedWallpapers.value.any { wallpaper -> wallpaper.isLive() }) {
                    type = 1
                } else {
                    type = 0
                }
                val selectedWallpapers = viewModel.selectedWallpapers.value
                if (selectedWallpapers.isEmpty()) {
                    val context = MainApplication.instance!!
                    ContextExtensions.showMessage(context, context.getString(R.string.no_wallpaper_selected))
                    return
                }
                // A selection that mixes live and static wallpapers is refused.
                if (selectedWallpapers.any { wallpaper -> wallpaper.isLive() } && selectedWallpapers.any { wallpaper -> !wallpaper.isLive() }) {
                    val context = MainApplication.instance!!
                    ContextExtensions.showMessage(context, context.getString(R.string.cant_mix_wallpaper))
                    return
                }
                // The ids are saved in selection order before the branch is chosen, so both static
                // and live selections store the list.
                AppPreferences::autoChangerWallpaperIds.set(
                    viewModel.selectedWallpapers.value.map { wallpaper -> wallpaper.id },
                )
                // The empty check above guarantees that first() finds an element. Only this first
                // wallpaper is applied right away.
                val firstWallpaper = viewModel.selectedWallpapers.value.first()
                if (type == 0) {
                    val homeScreenFile: File
                    val lockScreenFile: File
                    // A double wallpaper has separate files for the home and lock screens. Any
                    // other wallpaper uses its media link for both, so both files name the same
                    // path.
                    if (firstWallpaper.isDouble()) {
                        val wallpaper = firstWallpaper
                        homeScreenFile = File(wallpaper.getPrimaryUrlFilePath())
                    } else {
                        val wallpaper = firstWallpaper
                        homeScreenFile = File(wallpaper.getMediaLink())
                    }
                    if (firstWallpaper.isDouble()) {
                        val wallpaper = firstWallpaper
                        lockScreenFile = File(wallpaper.getSecondaryUrlFilePath())
                    } else {
                        val wallpaper = firstWallpaper
                        lockScreenFile = File(wallpaper.getMediaLink())
                    }
                    // A failure to launch either task is logged, and the changer is still scheduled.
                    try {
                        // launch returns without waiting, so both jobs run alongside
                        // scheduleAutoChange. The catch only sees errors thrown while starting a
                        // coroutine, not errors thrown inside one.
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = StreamFileLowCoroutine(viewModel, homeScreenFile, null) as suspend CoroutineScope.() -> Unit)
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = StreamFileCoroutine(viewModel, lockScreenFile, null) as suspend CoroutineScope.() -> Unit)
                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }
                    viewModel.scheduleAutoChange(false)
                } else {
                    val wallpaper = firstWallpaper
                    val link = wallpaper.getMediaLink()
                    val context = viewModel.context
                    // Mode 0 is Context.MODE_PRIVATE. Both keys go to the same preferences file,
                    // and apply() updates the in-memory values at once, so they are set before the
                    // picker opens.
                    val preferences = context.getSharedPreferences("CLEAN_PREFERENCES", 0)
                    val edit = preferences.edit()
                    edit.putString("path_video_path", link)
                    edit.apply()
                    val preferences2 = context.getSharedPreferences("CLEAN_PREFERENCES", 0)
                    val secondEdit = preferences2.edit()
                    secondEdit.putString("video_type_save", "EXTERNAL")
                    secondEdit.apply()
                    try {
                        HakiAdManager.ads.appOpenManager.skipNextOpen = true
                        // The CHANGE_LIVE_WALLPAPER action with the component extra opens the
                        // system preview for this service directly, not the general picker.
                        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                        intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            ComponentName(context, GLWallpaperService::class.java),
                        )
                        activityLauncher.launch(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Kind 1 closes the fragment. Any other value falls through to the else branch and
            // navigates with the fragment's navigator.
            1 -> {
                fragment.dismiss()
            }

            else -> WallpaperListFragment.navigate(fragment.getNavigator(), WallpaperCategory.TRENDING)
        }
    }
}
