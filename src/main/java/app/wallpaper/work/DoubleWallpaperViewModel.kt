/*
 * Holds the double-wallpaper list, the current selection and the apply progress. fetchWallpapers
 * queries IS_DOUBLE wallpapers from the DAO and sorts them. When the result is not empty, it waits
 * for awaitWallpapers, then selects index 0. selectWallpaper publishes the chosen item and
 * preloads the next three entries on IO. wallpapers3 carries the apply state that
 * setWallpaperSelectedJob drives.
 */
package app.wallpaper.work

import android.app.WallpaperManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import app.media.codec.CodecUtils
import app.wallpaper.category.BaseViewModel
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DoubleWallpaperViewModel(
    @JvmField val wallpaperManager: WallpaperManager,
    @JvmField val context: Context,
    wallpaperDao: WallpaperDAOImpl,
    val repository: CodecUtils,
    connectivityMonitor: NetworkChecker,
    pref: WallpaperPreferences
) : BaseViewModel(wallpaperDao, connectivityMonitor, pref) {

    /**
     * Starts as IdleState; setWallpaperSelectedJob moves it to StartState, then DownloadingState.
     */
    val wallpapers3 = MutableStateFlow<UiState>(IdleState())
    val selectedWallpaper = MutableStateFlow<Wallpaper?>(null)
    var currentWallpaper: Wallpaper? = null

    override fun onCleared() {
        currentWallpaper = null
    }

    override suspend fun fetchWallpapers(): List<Wallpaper> {
        val searchType = SearchType.IS_DOUBLE()

        val wallpaper = wallpaperDao.getWallpapers(searchType)
            .sortedWith(wallpaperComparator(this))
        if (wallpaper.isNotEmpty()) {
            // fetchWallpapers does not return until awaitWallpapers resumes this continuation from
            // its IO coroutine.
            suspendCancellableCoroutine<Unit> { continuation ->
                viewModelScope.launch(Dispatchers.IO) {
                    awaitWallpapers(this@DoubleWallpaperViewModel, wallpaper, continuation)
                }
            }
        }
        // Also runs for an empty result; getOrNull then yields a null selection.
        selectWallpaper(0)
        return wallpaper
    }



    suspend fun loadWallpaperAt(index: Int) {
        loadWallpaperAtCoroutine(this, index)
    }



    fun selectWallpaper(index: Int) {
        // An out-of-range index gives null instead of throwing.
        val w = wallpapers.value.getOrNull(index)

        viewModelScope.launch(Dispatchers.IO) {
            wallpaperStepCoroutine(this@DoubleWallpaperViewModel, index)
        }

        // Set at once; the preload launched above keeps running on IO without delaying it.
        selectedWallpaper.value = w
    }
}
