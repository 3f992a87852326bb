/*
 * loadWallpaper stores the applied wallpaper, and loadData must come after it: it queries that
 * wallpaper's category on the IO dispatcher and publishes the result, minus the applied wallpaper,
 * through the read-only uiState.
 */
package success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import com.wp3.features.categories.CategoryDaoImpl
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The success screen's data: the wallpaper just applied and the other wallpapers of its category. */
class SuccessViewModel(
    private val wallpaperDao: WallpaperDAOImpl,
    private val categoryDao: CategoryDaoImpl,
    private val networkChecker: NetworkChecker,
    private val preferences: WallpaperPreferences,
) : ViewModel() {
    /**
     * Set only by loadWallpaper; until then loadData does nothing.
     */
    private var wallpaper: Wallpaper? = null
    private val state = MutableStateFlow<List<Wallpaper>>(emptyList())
    /**
     * The same flow exposed read-only, so only this class writes it.
     */
    val uiState: StateFlow<List<Wallpaper>> = state

    fun loadWallpaper(wallpaper: Wallpaper) {
        this.wallpaper = wallpaper
    }

    /** Fills uiState with the applied wallpaper's category, less the wallpaper itself. */
    fun loadData() {
        // Without a stored wallpaper uiState keeps its current value, empty at first.
        val applied = wallpaper ?: return
        // A wallpaper with no category id also leaves uiState unchanged.
        val categoryId = applied.category?.id ?: return
        // The query runs off the main thread and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Matching is by id: a category with ids 4, 7, 9 and applied id 7 yields 4 and 9.
            state.value = wallpaperDao.getWallpapersByCategory(categoryId).filter { it.id != applied.id }
        }
    }
}
