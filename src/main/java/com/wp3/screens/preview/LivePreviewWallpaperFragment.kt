/*
 * Previews a live wallpaper through an ExoPlayer and a PlayerView that the host sets, and hides
 * the still and cover images once the views are built. Playback follows the lifecycle: it plays in
 * onResume and pauses in onPause. An activity-result launcher is registered in onCreate and
 * cleared in onDestroy. Applying goes through LiveApplyAction, optionally behind a tracked Apply
 * event, while a live wallpaper click asks the main activity to run an ApplyAction with
 * permission.
 */
package com.wp3.screens.preview

import actions.ApplyAction
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import base.BindingFragment
import callbacks.ResultCallback
import com.facebook.shimmer.c_2
import com.wp3.features.wallpaper.Wallpaper
import live.LiveApplyAction
import preview.LivePreviewHost
import preview.MediaPreviewFragment
import preview.PreviewTracking
import tracking.Analytics
import utils.ViewUtils

class LivePreviewWallpaperFragment : MediaPreviewFragment(), LivePreviewHost {

    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Must be assigned before getCacheParams runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cacheDataSource: CacheDataSource.Factory

    override fun Fragment.getCacheParams(): Map<String, Any> {
        return mapOf(
            "KEY_CACHE" to cacheDataSource
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because registerForActivityResult must be called before the
        // fragment reaches the started state.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 14))
    }

    override fun onDestroy() {
        activityLauncher = null
        super.onDestroy()
    }

    private var coverImageView: ImageView? = null

    override fun setUpViews() {
        super.setUpViews()
        binding?.run {
            // The video player takes the place of both images, so they are hidden after the base
            // setup has shown the views.
            previewImage?.let { ViewUtils.setVisible(it, false) }
            coverImage?.let { ViewUtils.setVisible(it, false) }
        }
    }

    override fun getPlayerView(): PlayerView? {
        return playerView
    }

    override fun setPlayerView(playerView: PlayerView?) {
        this.playerView = playerView
    }

    override fun setCoverImageView(coverImageView: ImageView?) {
        this.coverImageView = coverImageView
    }

    override fun getCoverImageView(): ImageView? {
        return coverImageView
    }

    override fun getExoPlayer(): ExoPlayer? {
        return exoPlayer
    }

    override fun setExoPlayer(exoPlayer: ExoPlayer?) {
        this.exoPlayer = exoPlayer
    }

    override fun onResume() {
        super.onResume()
        // A null player is skipped, so resuming before the host sets one does nothing.
        exoPlayer?.play()
    }

    override fun onPause() {
        // The player is paused before the base onPause runs, so playback stops while the fragment
        // is still in the resumed state.
        exoPlayer?.pause()
        super.onPause()
    }

    override fun applyWallpaper(
        progressLayout: c_2?, wallpaper: Wallpaper,
        requestReward: Boolean
    ) {
        val applyAction = LiveApplyAction(4, this, wallpaper)

        if (requestReward) {
            // Unlike the image preview, only the event params are passed here, with no
            // PreviewParams value.
            Analytics.trackEvent(
                this,
                "scPreview_Apply_CLICK",
                params = PreviewTracking.eventParams(this, wallpaper)
            ) { applyAction.invoke() }
        } else {
            applyAction.invoke()
        }
    }

    override fun BindingFragment<*>.onLiveWallpaperClick(wallpaper: Wallpaper) {
        // this@LivePreviewWallpaperFragment is the fragment itself, while the last argument is the
        // BindingFragment receiver of this extension.
        getMainActivity()?.runWithPermission(ApplyAction(this@LivePreviewWallpaperFragment, wallpaper, this))
    }
}
