/*
 * Base for wallpaper actions: keeps the target screen type, which download actions leave null, and
 * requires each subclass to expose its file path.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.WallpaperType;

public abstract class WallpaperAction {
    public final WallpaperType target;

    public WallpaperAction(WallpaperType target, DownloadQuality quality) {
        this.target = target;
    }

    public abstract String getPath();
}
