/*
 * Pairs the current list with the current selection and hands each pair to
 * LoadWallpapersCoroutine; a change to either flow emits a new pair, and collectLatest cancels any
 * unfinished run.
 */
package app.wallpaper.work

import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

suspend fun observeWallpapersCoroutine(fragment: DoubleWallpaperFragment) {
    val viewModel = fragment.viewModel
    combine(
        viewModel.wallpapers,
        viewModel.selectedWallpaper
    ) { wallpapers, selected ->
        wallpapers to selected
    }.collectLatest {
        @Suppress("UNCHECKED_CAST") (LoadWallpapersCoroutine(fragment, null) as suspend (Pair<*, *>) -> Unit)(it)
    }
}
