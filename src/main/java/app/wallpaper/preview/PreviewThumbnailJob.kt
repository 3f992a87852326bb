/*
 * Loads the thumbnail into the page image, then passes each parent ui state to PreviewPlayerSync.
 * A newer state cancels the handling of an older one.
 */
package app.wallpaper.preview

import com.bumptech.glide.Glide
import com.wp3.databinding.FragmentPreviewItemLiveBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.flow.collectLatest

suspend fun previewThumbnail(
    fragment: LivePreviewFragment,
    wallpaper: Wallpaper
) {
    try {
        (fragment.binding as FragmentPreviewItemLiveBinding?)?.let {
            Glide.with(it.root).load(wallpaper.thumbnailUrl).into(it.ivImage)
        }
        // A StateFlow never completes, so this suspends until the lifecycle cancels it.
        fragment.viewModel2.uiState.collectLatest { state ->
            @Suppress("UNCHECKED_CAST")
            (PreviewPlayerSync(fragment, null) as suspend (WallpaperState) -> Unit)(state)
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}
