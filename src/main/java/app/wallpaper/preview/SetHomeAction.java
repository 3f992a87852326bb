/*
 * Describes setting the wallpaper file at a path on the home screen only, with an optional
 * quality; equality and hashing use the path and the quality.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.WallpaperType;

import kotlin.jvm.internal.Intrinsics;

public final class SetHomeAction extends WallpaperAction {
    public final String path;
    public final DownloadQuality quality;

    public SetHomeAction(String path, DownloadQuality quality) {
        // Passes the HOME screen type up, so the base class target records the home screen.
        super(WallpaperType.HOME, quality);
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
        if (!(o instanceof SetHomeAction)) {
            return false;
        }
        SetHomeAction other = (SetHomeAction) o;
        String path = other.path;
        if (!Intrinsics.areEqual(this.path, path)) {
            return false;
        }
        // Reference comparison of the quality is exact for enum constants and treats two null
        // qualities as equal.
        return this.quality == other.quality;
    }

    @Override
    public final int hashCode() {
        // Path hash times 31, plus the quality hash or 0 when quality is null; for example, a path
        // hash of 3 with a null quality yields 93.
        int i = this.path.hashCode() * 31;
        DownloadQuality quality = this.quality;
        return i + (quality == null ? 0 : quality.hashCode());
    }

    @Override
    public final String toString() {
        return "SetHome(path=" + this.path + ", quality=" + this.quality + ")";
    }
}
