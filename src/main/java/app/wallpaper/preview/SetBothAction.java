/*
 * Describes setting the wallpaper file at a path on both the home and lock screens, with an
 * optional quality; equality and hashing use the path and the quality.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.WallpaperType;

import kotlin.jvm.internal.Intrinsics;

public final class SetBothAction extends WallpaperAction {
    public final String path;
    public final DownloadQuality quality;

    public SetBothAction(String path, DownloadQuality quality) {
        // Passes the BOTH screen type up, so the base class target reflects this action.
        super(WallpaperType.BOTH, quality);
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
        if (!(o instanceof SetBothAction)) {
            return false;
        }
        SetBothAction other = (SetBothAction) o;
        String path = other.path;
        if (!Intrinsics.areEqual(this.path, path)) {
            return false;
        }
        // Quality is compared by reference, which is exact for enum constants and lets two null
        // qualities match.
        return this.quality == other.quality;
    }

    @Override
    public final int hashCode() {
        // The hash is the path hash times 31 plus the quality hash, or plus 0 when quality is
        // null; a path hashing to 10 with a null quality gives 310.
        int i = this.path.hashCode() * 31;
        DownloadQuality quality = this.quality;
        return i + (quality == null ? 0 : quality.hashCode());
    }

    @Override
    public final String toString() {
        return "SetBoth(path=" + this.path + ", quality=" + this.quality + ")";
    }
}
