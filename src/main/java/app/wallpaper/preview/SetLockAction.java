/*
 * Describes setting the wallpaper file at a path on the lock screen only, with an optional
 * quality; equality and hashing use the path and the quality.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.WallpaperType;

import kotlin.jvm.internal.Intrinsics;

public final class SetLockAction extends WallpaperAction {
    public final String path;
    public final DownloadQuality quality;

    public SetLockAction(String path, DownloadQuality quality) {
        // Passes the LOCK screen type up, so the base class target records the lock screen.
        super(WallpaperType.LOCK, quality);
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        this.quality = quality;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetLockAction)) {
            return false;
        }
        SetLockAction other = (SetLockAction) o;
        String path = other.path;
        if (!Intrinsics.areEqual(this.path, path)) {
            return false;
        }
        // Quality uses ==, which is exact for enum constants and matches when both qualities are
        // null.
        return this.quality == other.quality;
    }

    @Override
    public final int hashCode() {
        // Path hash times 31, plus the quality hash or 0 for a null quality; for example, a path
        // hash of 4 with a null quality yields 124.
        int i = this.path.hashCode() * 31;
        DownloadQuality quality = this.quality;
        return i + (quality == null ? 0 : quality.hashCode());
    }

    @Override
    public final String toString() {
        return "SetLock(path=" + this.path + ", quality=" + this.quality + ")";
    }
}
