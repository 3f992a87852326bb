/*
 * Immutable value pairing a wallpaper with its selection flag, compared by both fields.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import com.wp3.features.wallpaper.Wallpaper;

// A wallpaper paired with whether it is selected for auto change.
public final class SelectableWallpaper {
    public final Wallpaper wallpaper;
    public final boolean selected;

    public SelectableWallpaper(Wallpaper wallpaper, boolean selected) {
        this.wallpaper = wallpaper;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectableWallpaper)) return false;
        SelectableWallpaper otherSelectable = (SelectableWallpaper) obj;
        // Two items are equal only when both the wallpaper and the flag match. A toggled item is
        // therefore unequal to the old one, and the StateFlow emits the changed list.
        if (!Intrinsics.areEqual(wallpaper, otherSelectable.wallpaper)) return false;
        return selected == otherSelectable.selected;
    }

    @Override
    public final int hashCode() {
        int result = wallpaper.hashCode() * 31;
        // For example, a wallpaper hashing to 10 gives 310 + 1231 = 1541 when selected and 310 +
        // 1237 = 1547 when not.
        return Boolean.hashCode(selected) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SelectableWallpaper(wallpaper=").append(wallpaper).append(", isSelected=").append(selected).append(')').toString();
    }
}
