/*
 * Passes every applyRequests value to PreviewResultHandler, cancelling the run for an older value
 * when a newer one arrives; the cast assumes the handler accepts each emitted type.
 */
package app.wallpaper.preview

import com.wp3.screens.preview.PreviewWallpaperListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreviewRetryCoroutine(private val fragment: PreviewWallpaperListFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.applyRequests.collectLatest(
            PreviewResultHandler(fragment, null) as suspend (Any) -> Unit
        )
    }
}
