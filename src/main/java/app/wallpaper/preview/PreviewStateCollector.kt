/*
 * repeatOnLifecycle reruns the UI update with the same state each time the fragment reaches
 * STARTED, and suspends until its lifecycle is destroyed.
 */
package app.wallpaper.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.screens.preview.PreviewWallpaperListFragment

internal class PreviewStateCollector(
    private val fragment: PreviewWallpaperListFragment,
) {
    public suspend operator fun invoke(state: WallpaperState) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PreviewUiUpdater(state, fragment).update()
        }
    }
}
