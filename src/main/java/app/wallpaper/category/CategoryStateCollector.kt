/*
 * Collects the view model's wallpaperState with collectLatest, so each new emission cancels
 * handling of the previous one.
 */
package app.wallpaper.category

import com.wp3.screens.wallpaper.CategoryWallpaperFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryWallpaperFragment.collectCategoryState() {
    viewModel.wallpaperState.collectLatest(TitleUpdateContinuation2(this, null) as suspend (SearchModel) -> Unit)
}
