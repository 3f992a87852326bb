/*
 * Handles clicks from the wallpaper preview screen as a one-argument function, reading and writing
 * the fragment's view model, navigator, activity and player. The favorite path updates the stored
 * preferences first and then the UI state, so the flag on the shown wallpaper and on its copy in
 * the random list stay in agreement. The load path resets the player and, for live wallpapers,
 * queues the new video source before calling prepare.
 */
package app.wallpaper.preview

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.navigation.NavController
import filters.ViewHolderState
import androidx.core.os.bundleOf
import com.wp3.R
import com.wp3.MainActivity
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.wp3.screens.wallpaper.WallpaperListFragment

/**
 * kind: 0 goes back on the navigator, 1 opens the first random wallpaper's list, 2 toggles
 * favorite, 3 shows a message, anything else loads the wallpaper passed in p1.
 */
internal class PreviewClickHandler(
    private val fragment: PreviewWallpaperListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val navController = fragment.getNavigator()
                navController?.popBackStack()
            }
            1 -> {
                // first() throws when randomWallpapers is empty, so this kind needs at least one
                // wallpaper in the state.
                val wallpaper = fragment.viewModel.uiState.value.randomWallpapers.first() as Wallpaper
                if (wallpaper.isLive) {
                    val navController = fragment.getNavigator()
                    WallpaperListFragment.navigate(navController, ViewHolderState.LIVE)
                } else {
                    val category: Category? = wallpaper.category
                    // A non-live wallpaper without a category leaves the click with no effect.
                    if (category != null) {
                        // As CategoryNavigator.navigateToCategory: the category's list (2131361974).
                        fragment.getNavigator()?.navigate(R.id.categoryWallpaperFragment, bundleOf("category" to category))
                    }
                }
            }
            2 -> {
                // When isLastPage is set, the click does nothing.
                if (!fragment.isLastPage) {
                    val viewModel = fragment.viewModel
                    val uiState = viewModel.uiState
                    val a3 = uiState.value.wallpaper
                    if (a3 != null) {
                        val z = !a3.isFavorite
                        val prefs = viewModel.preferences
                        // Ids are stored as strings. For id 7 that is not yet a favorite, z is
                        // true and "7" is added; a second click removes it again.
                        prefs.favoriteWallpapers = if (z) {
                            prefs.favoriteWallpapers + a3.id.toString()
                        } else {
                            prefs.favoriteWallpapers - a3.id.toString()
                        }
                        val wallpaper = a3.copy(isFavorite = z)
                        val value = uiState.value
                        val wallpaper1 = a3.copy(isFavorite = z)
                        val b1 = uiState.value.randomWallpapers
                        val list = ArrayList<Wallpaper>(b1.size)
                        // Every item with the same id as the shown wallpaper is replaced by its
                        // copy with the new flag, and the others keep their place.
                        for (wallpaper2 in b1) {
                            var w2 = wallpaper2 as Wallpaper
                            if (w2.id == wallpaper.id) {
                                w2 = wallpaper
                            }
                            list.add(w2)
                        }
                        uiState.value = WallpaperState.copy(value, wallpaper1, list, null, 4)
                        // Repeat the update until it lands on the latest state
                        do {
                            // Each pass reads the current value and rebuilds the list from it.
                            // compareAndSet stores the result only when the value is still that
                            // one; if another writer got in between, the pass runs again on the
                            // newer value.
                            val o1 = uiState.value
                            val w0 = o1 as WallpaperState
                            val wallpaper2 = a3.copy(isFavorite = z)
                            val b2 = w0.randomWallpapers
                            val list1 = ArrayList<Wallpaper>(b2.size)
                            for (wallpaper3 in b2) {
                                var w3 = wallpaper3 as Wallpaper
                                if (w3.id == wallpaper.id) {
                                    w3 = wallpaper
                                }
                                list1.add(w3)
                            }
                        } while (!uiState.compareAndSet(o1, WallpaperState.copy(w0, wallpaper2, list1, null, 4)))
                    }
                }
            }
            3 -> {
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    MainActivity.showMessage(activity, 0, 3)
                }
            }
            else -> {
                // p1 must be a Wallpaper. The player is stopped first so the earlier video doesn't
                // keep playing while the next one loads or while a still image is shown.
                val wallpaper = p1 as Wallpaper
                val player = fragment.player
                player?.stop()
                if (wallpaper.isLive) {
                    val string = fragment.getString(R.string.loading)
                    fragment.setApplyText(string)
                    val primaryUrl = wallpaper.primaryUrl
                    // A null primaryUrl becomes an empty uri rather than skipping the load.
                    val i_ = MediaItem.fromUri(primaryUrl ?: "")
                    val n2 = fragment.player
                    if (n2 != null) {
                        // The video streams through the app's cache (cacheDir/exoCache).
                        val v_ = ProgressiveMediaSource.Factory(fragment.cacheDataSource).createMediaSource(i_)
                        val list = listOf(v_)
                        n2.setMediaSources(list)
                    }
                    // The player is read again for each step, and each step is skipped when it is
                    // null.
                    val n3 = fragment.player
                    n3?.prepare()
                } else {
                    val string = fragment.getString(R.string.apply)
                    fragment.setApplyText(string)
                }
            }
        }
        return Unit
    }
}
