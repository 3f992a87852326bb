/*
 * A video zoom preview built on LiveWallpaperPreview that also acts as a LiveZoomSurface and keeps
 * nullable slots for a cache factory, a PlayerView, an ImageView and an ExoPlayer. Its only
 * lifecycle work is to tie the player to the screen, stopping playback on pause and restarting it
 * on resume.
 */
package com.wp3.screens.zoom

import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.cache.CacheDataSource
import app.wallpaper.LiveWallpaperPreview
import app.wallpaper.preview.LiveZoomSurface
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType

class LiveZoomWallpaperFragment : LiveWallpaperPreview(), LiveZoomSurface {

    /** Not injected here: the video then streams without the app's cache. */
    var cacheDataSource: CacheDataSource.Factory? = null
    var playerView: PlayerView? = null
    @JvmField
    var imageView: ImageView? = null
    var exoPlayer: ExoPlayer? = null


    override fun downloadWallpaper(type: WallpaperType?, wallpaper: Wallpaper?, quality: DownloadQuality, isForceDownload: Boolean) {

    }

    override fun applyWallpaper(type: WallpaperType, isReachToLimitDownload: Boolean, targetWallpaper: Wallpaper?) {

    }

    override fun resetWallpaper(wallpaper: Wallpaper) {

    }
    /**
     * Clearing playWhenReady before the superclass pause halts playback but keeps the player and
     * its position, and a null player is simply skipped.
     */
    override fun onPause() {
        exoPlayer?.playWhenReady = false
        super.onPause()
    }
    /**
     * play() runs only after super.onResume and continues whatever media the player already holds,
     * since nothing is prepared here.
     */
    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
    }

}
