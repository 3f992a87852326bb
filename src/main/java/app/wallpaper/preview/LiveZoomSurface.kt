/*
 * Builds the zoom screen's views and player for a live wallpaper, storing them on the
 * LiveZoomWallpaperFragment that implements this interface. Each method casts this to that
 * fragment, so any other implementer throws ClassCastException. The calls must come in order:
 * loadWallpapers first, then bindWallpaper, then releasePlayer. bindWallpaper reads imageView with
 * !!, so it throws if loadWallpapers has not run or releasePlayer has cleared the fields.
 */
package app.wallpaper.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.zoom.LiveZoomWallpaperFragment

interface LiveZoomSurface : WallpaperController {
    override fun loadWallpapers(fragment: Fragment): List<View> {
        // This is a bound reference, so each call reads the context at that moment, and
        // requireContext throws if the fragment is detached.
        val requireContext = fragment::requireContext
        return listOf<View>(
            PlayerView(requireContext(), null).apply {
                // -1 is MATCH_PARENT for both width and height.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                (this@LiveZoomSurface as LiveZoomWallpaperFragment).playerView = this

                // Player builder with its own renderers factory and load control
                val player = ExoPlayer.Builder(requireContext())
                    .setRenderersFactory(DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true))
                    .setLoadControl(DefaultLoadControl.Builder().setAllocator(DefaultAllocator(true, 65536)).build())
                    .build()

                (this@LiveZoomSurface as LiveZoomWallpaperFragment).playerView?.player = player
                player.playWhenReady = true
                // 1 is Player.REPEAT_MODE_ONE, which loops the single video.
                player.repeatMode = 1
                // 3 is RESIZE_MODE_FILL, which stretches the video to the view and ignores its
                // aspect ratio.
                setResizeMode(3)
                useController = false
                // The player is prepared with no media yet; bindWallpaper supplies the source and
                // prepares it again.
                player.prepare()

                player.addListener(PlayerStateListener(this@LiveZoomSurface))

                (this@LiveZoomSurface as LiveZoomWallpaperFragment).exoPlayer = player
            },
            ImageView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                // CENTER_CROP fills the whole view and crops whatever overflows, matching the
                // full-screen player behind it.
                scaleType = ImageView.ScaleType.CENTER_CROP
                (this@LiveZoomSurface as LiveZoomWallpaperFragment).imageView = this
            }
        )
    }

    override fun bindWallpaper(fragment: Fragment, wallpaper: Wallpaper) {
        val requireContext = fragment::requireContext
        val zoomFragment = this@LiveZoomSurface as LiveZoomWallpaperFragment
        Glide.with(requireContext())
            .load(wallpaper.getThumbnailLink())
            .into(zoomFragment.imageView!!)
        val mediaItem = MediaItem.fromUri(wallpaper.primaryUrl ?: "")
        // The one-entry map returns cacheDataSource unchanged; the safe cast yields null when it
        // is not a CacheDataSource.Factory.
        val cacheFactory = mapOf(
            "KEY_CACHE" to zoomFragment.cacheDataSource
        )["KEY_CACHE"] as? CacheDataSource.Factory
        // Falls back to a plain media item when no cache factory or player is available
        val sourceSet = cacheFactory?.let {
            // A progressive source reads the single video file through the cache factory.
            val mediaSource = ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem)
            zoomFragment.exoPlayer?.setMediaSource(mediaSource)
        }
        // sourceSet is also null when exoPlayer is null, and then setMediaItem is skipped as well.
        if (sourceSet == null) {
            zoomFragment.exoPlayer?.setMediaItem(mediaItem)
        }
        try {
            zoomFragment.exoPlayer?.prepare()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // play() runs in finally, so playback is requested even when prepare throws; the
            // exception is only printed.
            zoomFragment.exoPlayer?.play()
        }
    }

    override fun releasePlayer(fragment: Fragment) {
        val zoomFragment = this@LiveZoomSurface as LiveZoomWallpaperFragment
        // The player is stopped before it is released; then every field is nulled so nothing keeps
        // using the released player or its views.
        zoomFragment.exoPlayer?.stop()
        zoomFragment.exoPlayer?.release()
        zoomFragment.exoPlayer = null
        zoomFragment.playerView = null
        zoomFragment.imageView = null
    }
}
