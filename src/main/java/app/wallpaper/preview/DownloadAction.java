/*
 * Describes a download of the wallpaper file at a given path, as a value object compared and
 * hashed by the path alone.
 */
package app.wallpaper.preview;


import kotlin.jvm.internal.Intrinsics;

public final class DownloadAction extends WallpaperAction {
    public final String path;

    public DownloadAction(String path) {
        // A download targets no screen, so both the target type and the quality reach the base
        // class as null.
        super(null, null);
        // A null path fails fast with an exception before the field is set.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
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
        if (!(o instanceof DownloadAction)) {
            return false;
        }
        DownloadAction other = (DownloadAction) o;
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "Download(path=" + this.path + ")";
    }
}
