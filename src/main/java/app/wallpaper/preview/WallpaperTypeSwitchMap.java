/*
 * Builds the same ordinal table as WallpaperTypeOrdinalMap: HOME maps to 1, LOCK to 2, BOTH to 3,
 * and any other WallpaperType constant to 0.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.WallpaperType;

public abstract class WallpaperTypeSwitchMap {
    public static final int[] $SwitchMap$com$wp3$features$wallpaper$WallpaperType;

    static {
        final int[] iArr = new int[WallpaperType.values().length];
        // A NoSuchFieldError for a missing constant is ignored, so the other entries are still
        // filled in.
        try {
            iArr[WallpaperType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WallpaperType.LOCK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[WallpaperType.BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$wp3$features$wallpaper$WallpaperType = iArr;
    }
}
