package app.menu;


import kotlin.Unit;

import app.ads.AppContextHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.net.Uri;

import com.wp3.MainActivity;
import com.wp3.dialog.RatingDialogFragment;
import com.wp3.screens.menu.MenuFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the click handler for menu row index, 0 to 8, in MenuItemsBuilder's row order. Most
 * rows log a named event and pass a MenuItemsBuilder whose index selects the action.
 */
public final class MenuClickAction implements Function0 {
    public final int index;
    public final MenuFragment fragment;

    public MenuClickAction(MenuFragment menuFragment, int i) {
        this.index = i;
        this.fragment = menuFragment;
    }

    @Override
    public final Object invoke() {
        final Unit coroutineUnit = Unit.INSTANCE;
        MenuFragment menuFragment = fragment;
        // logs the click event, then runs the matching MenuItemsBuilder action
        switch (index) {
            case 0:
                int homeIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Action indexes start at 1 and follow a different order from the rows, because
                // MenuItemsBuilder index 0 builds the menu.
                AppContextHolder.trackClick("scHomeMenu_Home_CLICK", null, new MenuItemsBuilder(menuFragment, 4));
                return coroutineUnit;
            case 1:
                int autoChangerIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_AutoChanger_CLICK", null, new MenuItemsBuilder(menuFragment, 8));
                return coroutineUnit;
            case 2:
                int clockIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_ClockWP_CLICK", null, new MenuItemsBuilder(menuFragment, 2));
                return coroutineUnit;
            case 3:
                int favoriteIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_Favourite_CLICK", null, new MenuItemsBuilder(menuFragment, 3));
                return coroutineUnit;
            case 4:
                int downloadIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_Download_CLICK", null, new MenuItemsBuilder(menuFragment, 5));
                return coroutineUnit;
            case 5:
                int languageIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_Language_CLICK", null, new MenuItemsBuilder(menuFragment, 7));
                return coroutineUnit;
            case 6:
                int rateIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // The rate and policy rows log no event and act directly.
                RatingDialogFragment ratingDialogFragment = new RatingDialogFragment((stars, feedback) -> Unit.INSTANCE);
                MainActivity activity = menuFragment.getMainActivity();
                if (activity != null) {
                    activity.showDialog(ratingDialogFragment);
                }
                return coroutineUnit;
            case 7:
                int policyIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Any failure to open the page, such as no app handling a VIEW intent, is printed
                // and reported rather than thrown.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.policy-site.example/posts/policy"));
                    menuFragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return coroutineUnit;
            // The default branch covers row 8 and any other index.
            default:
                int shareIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                AppContextHolder.trackClick("scHomeMenu_ShareApp_CLICK", null, new MenuItemsBuilder(menuFragment, 6));
                return coroutineUnit;
        }
    }
}
