/*
 * Draws one WallpaperState onto the preview screen's binding. The buttons' enabled, selected and
 * visible flags and their click listeners follow the shown wallpaper, and the pager receives the
 * random wallpapers. With no binding nothing happens; with no shown wallpaper only the pager is
 * updated.
 */
package app.wallpaper.preview

import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.wp3.databinding.FragmentPreviewWallpaperListBinding
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import timber.log.Timber

internal class PreviewUiUpdater(
    private val state: WallpaperState,
    private val fragment: PreviewWallpaperListFragment,
) {
    fun update() {
        Timber.d("data:" + state)
        val binding = fragment.binding as FragmentPreviewWallpaperListBinding?
        if (binding != null) {
            val shown: Wallpaper? = state.wallpaper
            if (shown != null) {
                binding.llButton.isVisible = true
                binding.cvApply.isVisible = true
                val ivLoadingVideo: LottieAnimationView = binding.ivLoadingVideo
                val videoState = state.videoState
                // The loading animation shows only for a live wallpaper whose video isn't playing
                // yet. Apply is enabled only once the video plays, or when the wallpaper is a
                // still image.
                ivLoadingVideo.isVisible = !videoState.isPlaying && shown.isLive
                val cvApply1 = binding.cvApply
                val isPlaying = videoState.isPlaying
                cvApply1.setEnabled(isPlaying || !shown.isLive)
                binding.ivDownload.setSelected(shown.isDownloaded())
                val live = shown.isLive
                val ivDownload = binding.ivDownload
                // Download and crop are hidden for live wallpapers.
                val showsDownload = !live
                ivDownload.isVisible = showsDownload
                val ivCrop = binding.ivCrop
                ivCrop.isVisible = showsDownload
                binding.flBack.setOnClickListener(PreviewClickListener(fragment, 0))
                val ivWatchAds = binding.ivWatchAds
                // Watch-ads shows only for a locked wallpaper, and then only when the video plays
                // or the video state isn't live.
                ivWatchAds.isVisible = shown.isLocked && (isPlaying || !videoState.isLive)
                binding.cvApply.setSelected(!shown.isLocked)
                binding.cvApply.setOnClickListener(PreviewClickListener2(fragment, shown, 0))
                binding.ivExpand.setOnClickListener(PreviewClickListener2(fragment, shown, 1))
                binding.ivFavorite.setSelected(shown.isFavorite)
                binding.ivFavorite.setOnClickListener(PreviewClickListener(fragment, 1))
                binding.ivCrop.setOnClickListener(PreviewClickListener(fragment, 2))
                binding.ivDownload.setOnClickListener(PreviewClickListener2(shown, fragment))
            }
            val adapter = fragment.pagerAdapter
            if (adapter != null) {
                val randomWallpapers = state.randomWallpapers
                val list = ArrayList<WallpaperItem>()
                for (wallpaper in randomWallpapers) {
                    list.add(WallpaperItem(wallpaper as Wallpaper))
                }
                // A trailing item with no wallpaper is added only when there is more than one
                // wallpaper: 3 wallpapers give 4 items, and 1 gives 1.
                if (randomWallpapers.size > 1) {
                    list.add(WallpaperItem(null))
                }
                val itemCount = adapter.itemCount
                val differ = adapter.differ
                // When the pager held only the opened wallpaper, it stays on that wallpaper's page
                // of the new list.
                if (itemCount == 1) {
                    // The callback runs after the differ commits the list, so setCurrentItem sees
                    // the new items. indexOfFirst gives -1 with no match, and 0 already means the
                    // first page, so only an index above 0 moves the pager, without animation.
                    differ.submitList(list) {
                        val index = list.indexOfFirst { it.wallpaper?.id == shown?.id }
                        if (index > 0) binding.vpWallpaper.setCurrentItem(index, false)
                    }
                } else {
                    differ.submitList(list, null)
                }
            }
        }
    }
}
