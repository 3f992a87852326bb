/*
 * Pairs a wallpaper with a flag saying whether it is the current pager item. Equality covers both
 * fields, so the adapter's diff rebinds an item when only the flag changes. The hash is
 * wallpaper.hashCode() times 31 plus the flag's Boolean hash.
 */
package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperModel {
    public final Wallpaper wallpaper;
    public final boolean isCurrentItem;

    public WallpaperModel(Wallpaper wallpaper, boolean isCurrentItem) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        this.wallpaper = wallpaper;
        this.isCurrentItem = isCurrentItem;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof WallpaperModel
                && Intrinsics.areEqual(wallpaper, ((WallpaperModel) obj).wallpaper)
                && isCurrentItem == ((WallpaperModel) obj).isCurrentItem;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isCurrentItem) + wallpaper.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "WallpaperModel(wallpaper=" + wallpaper + ", isCurrentItem=" + isCurrentItem + ')';
    }
}
