package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;
import com.wp3.screens.success.SuccessFragment;

import navigation.NavController;
import navigation.NavHostController;
import nullsafety.NullSafetyChecks;
import routes.FragmentArgKey;

/**
 * Variant 0 dispatches a back press. Any other value opens the success screen for the selected
 * wallpaper.
 */
public final class FragmentCallback implements functions.ProviderFunction {
    public final int variant;
    public final DoubleWallpaperFragment fragment;

    public FragmentCallback(DoubleWallpaperFragment doubleWallpaperFragment, int i) {
        this.variant = i;
        this.fragment = doubleWallpaperFragment;
    }

    @Override
    public final Object invoke() {
        core.CoroutineUnit unit = core.CoroutineUnit.INSTANCE;
        int i = this.variant;
        DoubleWallpaperFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Reading the companion has no effect on the back press.
                FragmentArgKey companion = DoubleWallpaperFragment.Companion;
                NullSafetyChecks.checkNotNullParameter(fragment, "this$0");
                fragment.dispatchBackPress();
                break;
            default:
                NullSafetyChecks.checkNotNullParameter(fragment, "this$0");
                FragmentArgKey successCompanion = SuccessFragment.Companion;
                NavController navController = fragment.getNavigator();
                Object value = fragment.getViewModel().selectedWallpaper.getValue();
                // Throws if no wallpaper is selected when the success path runs.
                NullSafetyChecks.checkNotNull(value);
                FragmentArgKey.navigate((NavHostController) navController, (Wallpaper) value);
                break;
        }
        return unit;
    }
}
