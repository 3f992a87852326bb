/*
 * Listens to a media3 Player for a LiveZoomSurface. It logs every playback state change and, once
 * the player is ready, hides the fragment's ImageView so the playing video is no longer covered.
 */
package app.wallpaper.preview;

import android.widget.ImageView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.wp3.screens.zoom.LiveZoomWallpaperFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PlayerStateListener implements Player.Listener {
    public final LiveZoomSurface fragment;

    public PlayerStateListener(LiveZoomSurface liveZoomSurface) {
        this.fragment = liveZoomSurface;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Timber.Forest.e("Playback state: " + i);
        // 3 is Player.STATE_READY. Buffering, idle and ended states only log.
        if (i == 3) {
            // The cast requires the surface to be a LiveZoomWallpaperFragment. The view can be
            // null when no layout is bound, and that case is skipped.
            ImageView imageView = ((LiveZoomWallpaperFragment) this.fragment).imageView;
            if (imageView != null) {
                // 8 is View.GONE, which also removes the image from layout.
                imageView.setVisibility(8);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException exoPlaybackException) {
        // Errors are null-checked and nothing more happens here, so playback failures leave the
        // image visible.
        Intrinsics.checkNotNullParameter(exoPlaybackException, "error");
    }
}
