/*
 * Wraps a possibly null Wallpaper in a value object whose equality, hash and text all come from
 * that wallpaper.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperItem {
    public final Wallpaper wallpaper;

    public WallpaperItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.wallpaper, ((WallpaperItem) obj).wallpaper);
    }

    @Override
    public final int hashCode() {
        Wallpaper wallpaper = this.wallpaper;
        // A null wallpaper hashes to 0, matching equals, under which two items with null
        // wallpapers are equal.
        if (wallpaper == null) {
            return 0;
        }
        return wallpaper.hashCode();
    }

    public final String toString() {
        return "WallpaperItem(wallpaper=" + this.wallpaper + ")";
    }
}
