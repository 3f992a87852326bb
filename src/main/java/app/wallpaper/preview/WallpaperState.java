/*
 * Immutable state of the preview screen: the current wallpaper, a list of random wallpapers and
 * the video state. A mask-based constructor and copy let callers keep or replace single fields;
 * the list and video state are checked non-null on every construction path, while the wallpaper
 * may be null.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.Wallpaper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class WallpaperState {
    public final Wallpaper wallpaper;
    public final List randomWallpapers;
    public final VideoState videoState;

    /**
     * Mask bit 1 forces wallpaper to null and bit 2 swaps the list for EmptyList.INSTANCE. The
     * video state always starts as id -1 with all flags false.
     */
    public WallpaperState(Wallpaper wallpaper, List list, int mask) {
        this((mask & 1) != 0 ? null : wallpaper, (mask & 2) != 0 ? EmptyList.INSTANCE : list, new VideoState(-1L, false, false, false));
    }

    /**
     * Set bits keep the old value: 1 wallpaper, 2 randomWallpapers, 4 videoState; clear bits take
     * the arguments. The null checks run after this choice, so a null list or video state argument
     * fails only when its bit is clear. Mask 3, for example, keeps wallpaper and list and swaps in
     * the given video state.
     */
    public static WallpaperState copy(WallpaperState wallpaperState, Wallpaper wallpaper, List randomWallpapers, VideoState videoState, int mask) {
        if ((mask & 1) != 0) {
            wallpaper = wallpaperState.wallpaper;
        }
        if ((mask & 2) != 0) {
            randomWallpapers = wallpaperState.randomWallpapers;
        }
        if ((mask & 4) != 0) {
            videoState = wallpaperState.videoState;
        }
        wallpaperState.getClass();
        Intrinsics.checkNotNullParameter(randomWallpapers, "randomWallpapers");
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        return new WallpaperState(wallpaper, randomWallpapers, videoState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperState)) {
            return false;
        }

        WallpaperState wallpaperState = (WallpaperState) obj;

        if (!Intrinsics.areEqual(this.wallpaper, wallpaperState.wallpaper))
            return false;

        if (!Intrinsics.areEqual(this.randomWallpapers, wallpaperState.randomWallpapers))
            return false;

        return Intrinsics.areEqual(this.videoState, wallpaperState.videoState);
    }

    @Override
    public final int hashCode() {
        Wallpaper wallpaper = this.wallpaper;
        int hashCode = wallpaper == null ? 0 : wallpaper.hashCode();
        List list = this.randomWallpapers;

        // Combines wallpaper (0 when null), list and video state with multiplier 31, so states
        // equal under equals hash alike.
        return this.videoState.hashCode() + ((list.hashCode() + (hashCode * 31)) * 31);
    }

    public final String toString() {
        return "WallpaperState(wallpaper=" + this.wallpaper + ", randomWallpapers=" + this.randomWallpapers + ", videoState=" + this.videoState + ")";
    }

    /**
     * The wallpaper is not checked and may be null.
     */
    public WallpaperState(Wallpaper wallpaper, List randomWallpapers, VideoState videoState) {
        Intrinsics.checkNotNullParameter(randomWallpapers, "randomWallpapers");
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        this.wallpaper = wallpaper;
        this.randomWallpapers = randomWallpapers;
        this.videoState = videoState;
    }
}
