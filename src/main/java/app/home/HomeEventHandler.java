package app.home;

import app.ads.tracking.DeferredAdAction;
import app.wallpaper.listeners.AdSession;
import kotlin.jvm.internal.Intrinsics;
import com.wp3.MainActivity;
import com.wp3.features.categories.Category;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.dialog.HomeBottomSheet;
import ui.binding.HomeItemEvent;

/**
 * One callback class serves three home actions; mode picks which, and every branch returns the
 * unit value.
 */
public final class HomeEventHandler implements Function1 {
    // Selects which home screen callback this instance serves.
    public final int mode;
    public final HomeWallpaperFragment fragment;

    public HomeEventHandler(HomeWallpaperFragment homeWallpaperFragment, int i) {
        this.mode = i;
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        HomeWallpaperFragment homeWallpaperFragment = this.fragment;
        switch (i) {
            // Mode 0: an item tap is deferred behind an ad, so the action runs only after the
            // activity's ad flow.
            case 0: {
                HomeItemEvent it = (HomeItemEvent) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MainActivity mainActivity = homeWallpaperFragment.getMainActivity();
                // A detached fragment has no activity, so the tap is dropped silently.
                if (mainActivity != null) {
                    mainActivity.runWithAd(new DeferredAdAction(6, it, homeWallpaperFragment));
                }
                break;
            }
            case 1: {
                Category category = (Category) obj;
                Intrinsics.checkNotNullParameter(category, "category");
                MainActivity mainActivity = homeWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.runWithAd(new DeferredAdAction(8, homeWallpaperFragment, category));
                }
                break;
            }
            // Any mode other than 0 or 1 lands here and opens the home bottom sheet; the session
            // object is only null-checked.
            default: {
                AdSession session = (AdSession) obj;
                Intrinsics.checkNotNullParameter(session, "it");
                HomeBottomSheet homeBottomSheet = new HomeBottomSheet();
                MainActivity mainActivity = homeWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showBottomSheet(homeBottomSheet);
                }
                break;
            }
        }
        return unit;
    }
}
