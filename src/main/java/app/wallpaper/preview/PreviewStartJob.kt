/*
 * Runs previewThumbnail each time the fragment reaches STARTED and cancels it when the fragment
 * drops below that state.
 */
package app.wallpaper.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.features.wallpaper.Wallpaper

suspend fun previewStart(
    fragment: LivePreviewFragment,
    wallpaper: Wallpaper
) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) {
        previewThumbnail(fragment, wallpaper)
    }
}
