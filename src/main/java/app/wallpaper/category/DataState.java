/*
 * Pairs the main wallpaper list with a map of further wallpaper lists, using data-class style
 * equality, hashing and printing. copy builds a new instance in which each mask bit chooses
 * between the passed value and the current one.
 */
package app.wallpaper.category;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DataState {
    /**
     * Keys are Category or Collection objects, each mapped to its wallpaper list, as
     * CategoryWallpaperCallbacks reads them.
     */
    public final Map otherWallpapers;
    public final List wallpapers;

    public DataState(List wallpapers, Map otherWallpapers) {
        Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
        Intrinsics.checkNotNullParameter(otherWallpapers, "otherWallpapers");
        this.wallpapers = wallpapers;
        this.otherWallpapers = otherWallpapers;
    }

    // bit 1 of mask keeps the current wallpapers, bit 2 keeps the current other wallpapers
    public static DataState copy(DataState dataState, List list, Map map, int mask) {
        // For example, copy(s, newList, null, 2) keeps s.otherWallpapers and takes newList, as
        // WallpaperStateCollector does. With mask 0 both arguments must be non-null, or the checks
        // below throw.
        if ((mask & 1) != 0) {
            list = dataState.wallpapers;
        }
        if ((mask & 2) != 0) {
            map = dataState.otherWallpapers;
        }
        Intrinsics.checkNotNullParameter(list, "wallpapers");
        Intrinsics.checkNotNullParameter(map, "otherWallpapers");
        return new DataState(list, map);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataState)) {
            return false;
        }
        DataState dataState = (DataState) other;
        if (!Intrinsics.areEqual(this.wallpapers, dataState.wallpapers)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherWallpapers, dataState.otherWallpapers);
    }

    @Override
    public int hashCode() {
        int hashCode = this.wallpapers.hashCode();
        // Uses the usual 31-multiplier combination, so states that are equal also hash equally.
        return (hashCode * 31) + this.otherWallpapers.hashCode();
    }

    @Override
    public String toString() {
        return "DataState(wallpapers=" + this.wallpapers + ", otherWallpapers=" + this.otherWallpapers + ")";
    }
}
