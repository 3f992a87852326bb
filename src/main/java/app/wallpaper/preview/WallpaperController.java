/*
 * Operations the preview code calls on whatever hosts it, each given as a default no-op so
 * implementers override only what they need; loadWallpapers defaults to an empty list, which is
 * immutable and throws if modified.
 */
package app.wallpaper.preview;

import androidx.fragment.app.Fragment;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperType;

import java.util.List;

public interface WallpaperController {
    default List loadWallpapers(Fragment fragment) { return java.util.Collections.emptyList(); }
    default void bindWallpaper(Fragment fragment, Wallpaper wallpaper) { }
    default void releasePlayer(Fragment fragment) { }
    default void resetWallpaper(Wallpaper wallpaper) { }
    default void applyWallpaper(WallpaperType type, boolean enabled, Wallpaper wallpaper) { }
    default void downloadWallpaper(WallpaperType type, Wallpaper wallpaper, DownloadQuality quality, boolean showInterstitial) { }
}
