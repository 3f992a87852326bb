package app.wallpaper.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.zoom.LiveZoomWallpaperFragment

interface LiveZoomSurface : WallpaperController {
    /**
     * Returns the player view first and the image view second. The casts throw ClassCastException
     * unless this is implemented by LiveZoomWallpaperFragment.
     */
    override fun Fragment.loadWallpapers(): List<View> {
        return listOf<View>(
            PlayerView(requireContext(), null).apply {
                // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                (this@LiveZoomSurface as LiveZoomWallpaperFragment).playerView = this

                // Player builder with its own renderers factory and load control
                val playerBuilder = w0.r_2(requireContext())
                val renderersFactory = w0.m_2(requireContext())
                renderersFactory.c = true
                Z1.M_2.g(!playerBuilder.v)
                playerBuilder.c = w0.n_2(renderersFactory, 1)

                val allocator = K0.d_2()
                Z1.M_2.g(!playerBuilder.v)
                playerBuilder.f = w0.n_2(
                    w0.j_2(allocator, false),
                    0
                )

                val player = playerBuilder.a()

                (this@LiveZoomSurface as LiveZoomWallpaperFragment).playerView?.player = player
                player.P(true)
                player.Q(1)
                setResizeMode(3)
                // Hides the built-in playback controls so the preview shows only video.
                useController = false
                player.T()

                // The listener is given the surface so its callbacks can reach the fragment.
                player.l.a(LiveZoomPlayerListener(this@LiveZoomSurface))

                (this@LiveZoomSurface as LiveZoomWallpaperFragment).exoPlayer = player
            },
            ImageView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                scaleType = ImageView.ScaleType.CENTER_CROP
                (this@LiveZoomSurface as LiveZoomWallpaperFragment).imageView = this
            }
        )
    }

    override fun Fragment.bindWallpaper(wallpaper: Wallpaper) {
        val zoomFragment = this@LiveZoomSurface as LiveZoomWallpaperFragment
        // imageView!! throws unless loadWallpapers has run and releasePlayer has not cleared it
        // since.
        Glide.with(requireContext())
            .load(wallpaper.getThumbnailLink())
            .into(zoomFragment.imageView!!)
        val mediaItem = MediaItem.fromUri(wallpaper.primaryUrl ?: "")
        // Only a CacheDataSource.Factory passes this cast. Any other value or null gives null,
        // which takes the plain media item path.
        val cacheFactory = mapOf(
            "KEY_CACHE" to zoomFragment.cacheDataSource
        )["KEY_CACHE"] as? CacheDataSource.Factory
        // Falls back to a plain media item when no cache factory or player is available
        val sourceSet = cacheFactory?.let {
            val mediaSource = ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem)
            zoomFragment.exoPlayer?.setMediaSource(mediaSource)
        }
        if (sourceSet == null) {
            zoomFragment.exoPlayer?.setMediaItem(mediaItem)
        }
        // play() sits in finally, so playback is requested even when prepare throws. The exception
        // is only printed.
        try {
            zoomFragment.exoPlayer?.prepare()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            zoomFragment.exoPlayer?.play()
        }
    }

    override fun Fragment.releasePlayer() {
        val zoomFragment = this@LiveZoomSurface as LiveZoomWallpaperFragment
        // Stops before releasing. The nulled fields mean bindWallpaper needs loadWallpapers to run
        // again first.
        zoomFragment.exoPlayer?.stop()
        zoomFragment.exoPlayer?.release()
        zoomFragment.exoPlayer = null
        zoomFragment.playerView = null
        zoomFragment.imageView = null
    }
}
