/*
 * A preview screen built on LiveWallpaperPreview that also takes the ImageZoomBinder role and
 * keeps a nullable ImageView slot for the zoomed picture.
 */
package com.wp3.screens.zoom

import android.widget.ImageView
import app.wallpaper.LiveWallpaperPreview
import app.wallpaper.preview.ImageZoomBinder
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType

class ImageZoomWallpaperFragment : LiveWallpaperPreview(), ImageZoomBinder {

    /**
     * Starts null, and nothing in this class assigns it, so any user must set it first and must
     * handle the null.
     */
    var previewImageView: ImageView? = null

    override fun downloadWallpaper(type: WallpaperType?, wallpaper: Wallpaper?, quality: DownloadQuality, isForceDownload: Boolean) {

    }

    override fun applyWallpaper(type: WallpaperType, isReachToLimitDownload: Boolean, targetWallpaper: Wallpaper?) {

    }

    override fun resetWallpaper(wallpaper: Wallpaper) {

    }
}
