/*
 * Holds state for the wallpaper preview screens. uiState carries the shown wallpaper and its list
 * of random wallpapers, and applyRequests holds one request state at a time, which the UI
 * observes. applyWallpaper records the download and the apply count, starts saving the file, and
 * emits SuccessState; a null type turns the request into a download only. onLiveWallpaperResult
 * returns applyRequests to idle once the system picker closes.
 */
package app.wallpaper.preview

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.codec.CodecUtils
import app.core.WallpaperPreferences
import com.wp3.features.categories.CategoryDao
import com.wp3.features.categories.CategoryDaoImpl
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.features.wallpaper.WallpaperDao
import com.wp3.features.wallpaper.WallpaperType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WallpaperViewModel(
    @JvmField val repository: CodecUtils,
    @JvmField val wallpaperEngine: WallpaperManager,
    wallpaperDao: WallpaperDAOImpl,
    categoryDao: CategoryDaoImpl,
    @JvmField val context: Context,
    @JvmField val preferences: WallpaperPreferences
): ViewModel() {
    /**
     * The categoryDao constructor argument is not assigned here, so this field throws if read
     * before something sets it.
     */
    lateinit var categoryDao: CategoryDao
    val wallpaperDao: WallpaperDao = wallpaperDao
    @JvmField
    val applyRequests = MutableStateFlow<Any>(IdleState.INSTANCE)
    @JvmField
    val uiState = MutableStateFlow(
        WallpaperState(null, emptyList<Wallpaper>(), 0)
    )

    fun applyWallpaper(type: WallpaperType?, quality: DownloadQuality, closeOnDone: Boolean, wallpaper: Wallpaper) {
        preferences.downloadedWallpapers =
            preferences.downloadedWallpapers + wallpaper.id.toString()
        // The increment reads the preference and then writes it back.
        preferences.pref_applyCount++
        viewModelScope.launch(Dispatchers.IO) {
            // The save is launched without waiting, so the SuccessState below is emitted before
            // the file may have been written.
            saveWallpaperCoroutine(this@WallpaperViewModel, wallpaper)
        }

        val action = when (type) {
            WallpaperType.HOME -> SetHomeAction(wallpaper.getLocalPath(), quality)
            WallpaperType.LOCK -> SetLockAction(wallpaper.getLocalPath(), quality)
            WallpaperType.BOTH -> SetBothAction(wallpaper.getLocalPath(), quality)
            null -> DownloadAction(wallpaper.getLocalPath())
        }

        applyRequests.value = SuccessState(wallpaper, action, closeOnDone)
    }

    /** The system live wallpaper picker closed; RESULT_OK means the video wallpaper was set. */
    fun onLiveWallpaperResult(resultCode: Int) {
        // The apply count grows only on RESULT_OK, but the request is reset to idle whatever the
        // result.
        if (resultCode == Activity.RESULT_OK) {
            preferences.pref_applyCount++
        }
        applyRequests.value = IdleState.INSTANCE
    }
}
