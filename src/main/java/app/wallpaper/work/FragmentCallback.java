/*
 * No-argument callback bound to a DoubleWallpaperFragment, whose action depends on variant.
 * Variant 0 forwards a back press to the fragment, and any other value opens the success screen
 * for the selected wallpaper. It always returns Unit.
 */
package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;
import com.wp3.screens.success.SuccessFragment;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final DoubleWallpaperFragment fragment;

    public FragmentCallback(DoubleWallpaperFragment doubleWallpaperFragment, int i) {
        this.variant = i;
        this.fragment = doubleWallpaperFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.variant;
        DoubleWallpaperFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dispatchBackPress();
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.getNavigator();
                Object value = fragment.getViewModel().getSelectedWallpaper().getValue();
                // Throws NullPointerException when no wallpaper is selected. When the fragment has
                // no NavController, navigation is skipped without an error.
                Intrinsics.checkNotNull(value);
                if (navController != null) SuccessFragment.Companion.navigate(navController, (Wallpaper) value);
                break;
        }
        return unit;
    }
}
