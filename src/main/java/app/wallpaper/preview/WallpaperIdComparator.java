/*
 * Orders wallpapers so that the one whose id matches the stored wallpaper sorts first; all others
 * compare as equal to each other.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.Wallpaper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class WallpaperIdComparator implements Comparator {
    public final Wallpaper wallpaper;
    public final int mode;

    public WallpaperIdComparator(Wallpaper wallpaper, int i) {
        this.mode = i;
        this.wallpaper = wallpaper;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iO;
        // Both branches are identical, so every mode sorts the same way.
        switch (this.mode) {
            case 0:
                final Wallpaper wallpaper = this.wallpaper;
                // The arguments are swapped so that matches come first. If obj matches and obj2
                // does not, compareValues(false, true) gives -1 and obj sorts earlier; two
                // non-matching wallpapers give 0. Both elements must be Wallpaper, or the casts
                // throw.
                iO = ComparisonsKt.compareValues(((Wallpaper)obj2).getId() == wallpaper.getId(), ((Wallpaper)obj).getId() == wallpaper.getId());
                break;
            default:
                final Wallpaper wallpaper2 = this.wallpaper;
                iO = ComparisonsKt.compareValues(((Wallpaper)obj2).getId() == wallpaper2.getId(), ((Wallpaper)obj).getId() == wallpaper2.getId());
                break;
        }
        return iO;
    }
}
