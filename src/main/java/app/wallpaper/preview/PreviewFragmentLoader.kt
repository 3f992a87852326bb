/*
 * Feeds each UI state of the fragment's view model to a fresh PreviewStateCollector, cancelling
 * unfinished handling when a newer state arrives.
 */
package app.wallpaper.preview

import com.wp3.screens.preview.PreviewWallpaperListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreviewFragmentLoader(private val fragment: PreviewWallpaperListFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest {
            PreviewStateCollector(fragment)(it)
        }
    }
}
