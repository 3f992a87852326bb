package app.wallpaper.preview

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WallpaperViewModel(
    val repository: CodecUtils,
    val wallpaperEngine: WallpaperManager,
    wallpaperDao: WallpaperDAOImpl,
    categoryDao: CategoryDaoImpl,
    val context: Context,
    val preferences: WallpaperPreferences
): ViewModel() {
    /**
     * The constructor's categoryDao is not assigned here. Reading this before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryDao: CategoryDao
    val wallpaperDao: WallpaperDao = wallpaperDao
    /**
     * Typed Any so it can hold IdleState, StartState and ApplySuccessState.
     */
    val applyRequests = MutableStateFlow<Any>(IdleState)
    val uiState = MutableStateFlow(
        WallpaperState()
    )

    fun applyWallpaper(type: WallpaperType?, quality: DownloadQuality, closeOnDone: Boolean, wallpaper: Wallpaper) {
        // Preferences are updated before the save job starts, whether or not the save succeeds.
        preferences.downloadedWallpapers =
            preferences.downloadedWallpapers + wallpaper.id.toString()
        preferences.applyCount++
        viewModelScope.launch(lb.P_2.c) {
            saveWallpaperCoroutine(this@WallpaperViewModel, wallpaper)
        }

        val action = when (type) {
            WallpaperType.HOME -> SetHomeAction(wallpaper.getLocalPath(), quality)
            WallpaperType.LOCK -> SetLockAction(wallpaper.getLocalPath(), quality)
            WallpaperType.BOTH -> SetBothAction(wallpaper.getLocalPath(), quality)
            // A null type maps to DownloadAction rather than a set action.
            null -> DownloadAction(wallpaper.getLocalPath())
        }

        applyRequests.value = ApplySuccessState(
            wallpaper = wallpaper,
            wallpaperAction = action,
            closeOnDone = closeOnDone
        )
    }
}
