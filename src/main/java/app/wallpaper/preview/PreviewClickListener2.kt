/*
 * Routes taps on the preview's apply, zoom and download buttons, picked by kind, to
 * LiveWallpaperApplier or to navigation. PreviewUiUpdater sets kind 0 on the apply button and kind
 * 1 on the expand button. It uses the two-argument constructor, kind 2, on the download button.
 */
package app.wallpaper.preview

import android.view.View
import android.os.Bundle
import app.ads.AppContextHolder
import com.android.haki.ads.base.AdType
import com.wp3.MainActivity
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.wp3.R

internal class PreviewClickListener2(
    private val fragment: PreviewWallpaperListFragment,
    private val wallpaper: Wallpaper,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Wallpaper first, fragment second, and this builds the download kind.
     */
    constructor(wallpaper: Wallpaper, fragment: PreviewWallpaperListFragment) : this(fragment, wallpaper, 2)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    activity.runAction(LiveWallpaperApplier(fragment, wallpaper, 2))
                }
            }
            1 -> {
                // The zoom screen opens through an interstitial click handler keyed
                // "scPreview_ZoomIn_CLICK", and not at all when isLastPage is set.
                if (!fragment.isLastPage) {
                    AppContextHolder.handleClick(
                        "scPreview_ZoomIn_CLICK",
                        AdType.INTERSTITIAL,
                        {
                            // The zoom screen: live (2131362745) or image (2131362744), with the wallpaper.
                            val args = Bundle().apply { putSerializable("wallpaper", wallpaper) }
                            fragment.getNavigator()?.navigate(if (wallpaper.isLive) R.id.liveZoomWallpaperFragment else R.id.imageZoomWallpaperFragment, args, null)
                        },
                    )
                }
            }
            else -> {
                // A wallpaper already on disk only shows the downloaded message. Otherwise
                // LiveWallpaperApplier kind 1 passes it on.
                if (wallpaper.isDownloaded()) {
                    val activity = fragment.getMainActivity()
                    if (activity != null) {
                        MainActivity.showMessage(activity, R.string.wallpaper_downloaded, 2)
                    }
                } else {
                    val activity = fragment.getMainActivity()
                    if (activity != null) {
                        activity.runAction(LiveWallpaperApplier(fragment, wallpaper, 1))
                    }
                }
            }
        }
    }
}
