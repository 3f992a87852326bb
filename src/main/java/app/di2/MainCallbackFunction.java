/*
 * One Function1 class serves as three MainActivity callbacks, chosen by action. Action 0 opens the
 * menu fragment, and any other value opens the search fragment. Action 1 turns a filter selection
 * into a logged, deferred navigation to the wallpaper list. MainClickListener creates it with 0
 * for the settings click, 2 for the search click, and 1 as the FilterPopup's selection callback.
 * Every branch returns Unit.
 */
package app.di2;

import app.wallpaper.listeners.AdSession;

import com.wp3.MainActivity;

import filters.ViewHolderState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import com.wp3.R;

public final class MainCallbackFunction implements Function1 {
    public final int action;
    public final MainActivity activity;

    public MainCallbackFunction(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            // Action 0 uses the AdSession only for its null check, then navigates with no
            // arguments or options.
            case 0: {
                AdSession it = (AdSession) p0;
                int i = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this_.getNavController().navigate(R.id.menuFragment, null, null);
                break;
            }
            case 1: {
                // The cast to ViewHolderState fails if anything else is passed, so action 1 may
                // only be handed to the filter popup.
                ViewHolderState it = (ViewHolderState) p0;
                int i2 = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The filter state is wrapped as a pending action and run by the activity.
                // DeferredAdAction(2) and WallpaperActionHandler(6) written inline: log the click, then open the filtered list.
                this_.runAction(() -> { app.ads.AppContextHolder.handleClickWithParams("scMain_Filter_CLICK", null, null, session -> { com.wp3.screens.wallpaper.WallpaperListFragment.navigate(this_.getNavController(), it); return Unit.INSTANCE; }); return Unit.INSTANCE; }); // new DeferredAdAction(2, it, this_)
                break;
            }
            // Any action other than 0 or 1 lands here, including the 2 used for search.
            default: {
                AdSession it = (AdSession) p0;
                int i3 = MainActivity.STATE_MARKER;
                MainActivity this_ = activity;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this_.getNavController().navigate(R.id.searchFragment, null, null);
            }
        }
        return unit;
    }
}
