package engine;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Engine of GLWallpaperService: plays the video whose URL or file path the app saved in
 * CLEAN_PREFERENCES under path_video_path, looped and muted on the wallpaper surface, only while
 * the wallpaper is visible.
 */
public class GLWallpaperEngine extends WallpaperService.Engine {
    private final Context context;
    private ExoPlayer player;
    private String videoPath;

    public GLWallpaperEngine(WallpaperService service, Context context) {
        // Inner-class constructor call: an Engine belongs to its WallpaperService instance.
        service.super();
        this.context = context;
    }

    /**
     * Gives "" when nothing was saved, and play() then starts no player.
     */
    private String savedVideoPath() {
        return context.getSharedPreferences("CLEAN_PREFERENCES", Context.MODE_PRIVATE).getString("path_video_path", "");
    }

    private void play(SurfaceHolder holder) {
        // The previous player goes first, so only one player ever draws on the surface.
        releasePlayer();
        videoPath = savedVideoPath();
        if (videoPath == null || videoPath.isEmpty()) {
            return;
        }
        player = new ExoPlayer.Builder(context).build();
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVideoSurface(holder.getSurface());
        player.setMediaItem(MediaItem.fromUri(videoPath));
        player.prepare();
        // Prepared even while hidden, so showing the wallpaper later only resumes playback.
        player.setPlayWhenReady(isVisible());
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        play(holder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // A newer video chosen while this engine ran is picked up when the wallpaper shows again.
        if (visible && !savedVideoPath().equals(videoPath)) {
            play(getSurfaceHolder());
        } else if (player != null) {
            player.setPlayWhenReady(visible);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // The player lets go of the surface before the surface itself goes away.
        releasePlayer();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
