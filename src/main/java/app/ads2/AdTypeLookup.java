/*
 * Builds a table once, at class load, that maps each ad type's ordinal to a fixed case number from
 * 1 to 10, so a switch over ad types can run on plain ints. Slots left unassigned stay 0. Each
 * assignment has its own guard, so a constant missing from the enum at run time leaves only its
 * slot at 0 instead of failing the whole initialiser.
 */
package app.ads2;

import com.android.haki.ads.base.AdType;

public abstract class AdTypeLookup {
    public static final int[] $SwitchMap$com$android$haki$ads$base$AdType;

    static {
        // Sized by the enum's own constant count, so every ordinal is a valid index.
        int[] is = new int[AdType.values().length];
        try {
            is[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.BANNER_ADAPTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.BANNER_ADAPTIVE_RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.BANNER_COLLAPSIBLE_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.BANNER_COLLAPSIBLE_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.NATIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.APP_OPEN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.REWARDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[AdType.EMPTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$android$haki$ads$base$AdType = is;
    }
}
