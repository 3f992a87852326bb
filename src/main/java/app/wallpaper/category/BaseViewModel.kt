package app.wallpaper.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.features.wallpaper.WallpaperDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BaseViewModel(
    wallpaperDao: WallpaperDAOImpl,
    val connectivityMonitor: NetworkChecker,
    val preferences: WallpaperPreferences,
) : ViewModel() {
    val wallpaperDao: WallpaperDao = wallpaperDao
    val wallpapers: MutableStateFlow<List<Wallpaper>> = MutableStateFlow(emptyList())

    /**
     * No-op hooks by default; subclasses override them to gate or follow loading.
     */
    open suspend fun awaitConnection() {}

    open suspend fun fetchWallpapers(): List<Wallpaper> {
        return wallpaperDao.getWallpapers()
    }

    open suspend fun onLoadFinished() {}

    /** Hook run when a reload starts. */
    open fun refreshWallpapers() {}

    /** The load that the latest refresh started. */
    private var loadJob: Job? = null

    /**
     * Loads the list again in the background. A load still running is cancelled, so the list of
     * the latest request is the one that stays (a slower earlier one no longer replaces it).
     * Filter collectors call it from several threads at once.
     */
    @Synchronized
    fun refresh() {
        refreshWallpapers()
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) { loadWallpapers() }
    }

    /**
     * Reloads when the list is empty or the network is metered; otherwise clears isPremium on
     * wallpapers whose id is unlocked.
     */
    fun markPremium() {
        var emptyWallpapers = true
        if (wallpapers.value.isNotEmpty()) {
            if (!isMetered()) {
                emptyWallpapers = false
            }
        }
        if (emptyWallpapers) {
            refresh()
        } else {
            val current = wallpapers
            // Ids are compared as strings against the unlocked set; premium is never turned on
            // here.
            current.value = current.value.map { wallpaper ->
                wallpaper.copy(
                    isPremium = wallpaper.isPremium
                            && !preferences.unlockedWallpapers.contains(wallpaper.id.toString())
                )
            }
        }
    }

    open fun isMetered(): Boolean = false
}
