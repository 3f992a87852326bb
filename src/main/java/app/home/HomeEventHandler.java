/*
 * One callback class that serves three home screen actions, with mode choosing the action: 0
 * handles a slide tap, 1 a category tap, and any other value shows a new home bottom sheet. Modes
 * 0 and 1 go through the main activity's runWithAd and then AppContextHolder.handleClick with an
 * interstitial, and they navigate only from inside the ad callback. Every branch does nothing when
 * the fragment has no main activity, and invoke always returns Unit.
 */
package app.home;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import app.ads.AppContextHolder;
import com.android.haki.ads.base.AdType;
import app.wallpaper.listeners.AdSession;
import kotlin.jvm.internal.Intrinsics;
import com.wp3.MainActivity;
import com.wp3.features.categories.Category;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.dialog.HomeBottomSheet;
import ui.binding.HomeItemEvent;
import com.wp3.R;

public final class HomeEventHandler implements Function1 {
    // Selects which home screen callback this instance serves.
    public final int mode;
    public final HomeWallpaperFragment fragment;

    /**
     * RecyclerStateCoroutine creates mode 0 for the slides and mode 1 for the categories; the
     * fragment comes first and the mode second.
     */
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
            case 0: {
                HomeItemEvent it = (HomeItemEvent) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                MainActivity mainActivity = homeWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    // DeferredAdAction(6) and WallpaperActionHandler(10) written inline: the slide's click with its
                    // interstitial, then double wallpaper, auto changer, or (clock) the activity's search.
                    mainActivity.runWithAd(() -> { AppContextHolder.handleClick("sctabHome_SlideItem_CLICK", AdType.INTERSTITIAL, session -> {
                        // The NavController is fetched inside the ad callback, after the ad step,
                        // so a null navigator at that point only skips the navigation.
                        NavController navController = homeWallpaperFragment.getNavigator();
                        // The clock slide does not navigate: it opens the activity's search and
                        // needs only the activity, not the NavController.
                        if (it == HomeItemEvent.CLOCK_WALLPAPER) {
                            MainActivity activity = homeWallpaperFragment.getMainActivity();
                            if (activity != null) activity.showSearch();
                        } else if (navController != null) {
                            // Any event other than CLOCK_WALLPAPER or DOUBLE_WALLPAPER opens the
                            // auto changer; for example, AUTOCHANGER_WALLPAPER goes to
                            // autoChangerFragment.
                            navController.navigate(it == HomeItemEvent.DOUBLE_WALLPAPER ? R.id.doubleWallpaperFragment : R.id.autoChangerFragment, null, null);
                        }
                        return Unit.INSTANCE; }); return Unit.INSTANCE; }); // new DeferredAdAction(6, it, homeWallpaperFragment)
                }
                break;
            }
            case 1: {
                Category category = (Category) obj;
                Intrinsics.checkNotNullParameter(category, "category");
                MainActivity mainActivity = homeWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    // DeferredAdAction(8) and WallpaperActionHandler(13) written inline: the category's detail after the interstitial.
                    mainActivity.runWithAd(() -> { AppContextHolder.handleClick("sctabHome_Categories_CLICK", AdType.INTERSTITIAL, session -> {
                        NavController navController = homeWallpaperFragment.getNavigator();
                        if (navController != null) {
                            Bundle bundle = new Bundle();
                            // The Category is stored as a Serializable under the key "category"
                            // for the destination to read.
                            bundle.putSerializable("category", category);
                            navController.navigate(R.id.categoryWallpaperFragment, bundle, new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
                        }
                        return Unit.INSTANCE; }); return Unit.INSTANCE; }); // new DeferredAdAction(8, homeWallpaperFragment, category)
                }
                break;
            }
            default: {
                // The session argument is only null-checked; each call shows a newly created
                // HomeBottomSheet.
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
