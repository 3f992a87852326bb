/*
 * Supplies WallpaperController behaviour for a static image preview. loadWallpapers builds one
 * full-size, center-cropped ImageView and stores it on the implementing fragment. bindWallpaper
 * fills that view through Glide, and releasePlayer drops it. Each method casts this to
 * ImageZoomWallpaperFragment, so any other implementer fails with a ClassCastException.
 */
package app.wallpaper.preview

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.zoom.ImageZoomWallpaperFragment

interface ImageZoomBinder : WallpaperController {
    override fun loadWallpapers(fragment: Fragment): List<ImageView> {
        val imageView = ImageView(fragment.requireContext())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // -1 is MATCH_PARENT for both width and height.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // The image view is held by the implementing fragment
        (this@ImageZoomBinder as ImageZoomWallpaperFragment).previewImageView = imageView
        return listOf(imageView)
    }

    override fun bindWallpaper(fragment: Fragment, wallpaper: Wallpaper) {
        // Nothing loads before loadWallpapers has run or after releasePlayer. Until the full image
        // arrives, the thumbnail request is shown.
        val iv = (this@ImageZoomBinder as ImageZoomWallpaperFragment).previewImageView ?: return
        Glide.with(fragment)
            .load(wallpaper.getMediaLink())
            .thumbnail(Glide.with(fragment).load(wallpaper.getThumbnailLink()))
            .into(iv)
    }

    /**
     * Clearing the reference makes later bindWallpaper calls return early.
     */
    override fun releasePlayer(fragment: Fragment) {
        (this@ImageZoomBinder as ImageZoomWallpaperFragment).previewImageView = null
    }
}
