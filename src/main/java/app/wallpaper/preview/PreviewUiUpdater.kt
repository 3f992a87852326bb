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
        // A null binding means the view is gone, so nothing is updated.
        val b1 = fragment.binding as FragmentPreviewWallpaperListBinding?
        if (b1 != null) {
            val a2: Wallpaper? = state.wallpaper
            // Without a wallpaper the buttons are left as they are, but the pager list below is
            // still submitted.
            if (a2 != null) {
                b1.llButton.isVisible = true
                b1.cvApply.isVisible = true
                val ivLoadingVideo: LottieAnimationView = b1.ivLoadingVideo
                val c = state.videoState
                // The loading animation shows only for a live wallpaper whose video is not
                // playing; apply is enabled for still images, and for live ones only once playing.
                ivLoadingVideo.isVisible = !c.isPlaying && a2.isLive
                val cvApply1 = b1.cvApply
                val b2 = c.isPlaying
                cvApply1.setEnabled(b2 || !a2.isLive)
                b1.ivDownload.setSelected(a2.isDownloaded())
                val live = a2.isLive
                val ivDownload = b1.ivDownload
                // Download and crop are hidden for live wallpapers.
                val z = !live
                ivDownload.isVisible = z
                val ivCrop = b1.ivCrop
                ivCrop.isVisible = z
                b1.flBack.setOnClickListener(PreviewClickListener(fragment, 0))
                val ivWatchAds = b1.ivWatchAds
                // The watch-ads icon needs a locked wallpaper and either playing video or a
                // non-live video state.
                ivWatchAds.isVisible = a2.isLocked && (b2 || !c.isLive)
                b1.cvApply.setSelected(!a2.isLocked)
                b1.cvApply.setOnClickListener(PreviewClickListener2(fragment, a2, 0))
                b1.ivExpand.setOnClickListener(PreviewClickListener2(fragment, a2, 1))
                b1.ivFavorite.setSelected(a2.isFavorite)
                b1.ivFavorite.setOnClickListener(PreviewClickListener(fragment, 1))
                b1.ivCrop.setOnClickListener(PreviewClickListener(fragment, 2))
                b1.ivDownload.setOnClickListener(PreviewClickListener2(a2, fragment))
            }
            val m = fragment.pagerAdapter
            if (m != null) {
                val b2 = state.randomWallpapers
                val list = ArrayList<WallpaperItem>()
                for (wallpaper in b2) {
                    list.add(WallpaperItem(wallpaper as Wallpaper))
                }
                // A trailing null item is added only for two or more wallpapers: 1 wallpaper gives
                // 1 item, 3 give 4.
                if (b2.size > 1) {
                    list.add(WallpaperItem(null))
                }
                val itemCount = m.itemCount
                val q = m.differ
                // When the pager held only the opened wallpaper, it stays on that wallpaper's page
                // of the new list.
                if (itemCount == 1) {
                    q.submitList(list) {
                        val index = list.indexOfFirst { it.wallpaper?.id == a2?.id }
                        if (index > 0) b1.vpWallpaper.setCurrentItem(index, false)
                    }
                } else {
                    q.submitList(list, null)
                }
            }
        }
    }
}
