/*
 * A single Function1 class whose behavior depends on the index it holds. With index 0 it receives
 * an Epoxy controller and adds nine menu rows, each with a fixed key, a localized title, an icon
 * and a MenuClickAction that carries the row position. With any other index it receives an
 * AdSession and performs one action, mostly through the fragment's NavController or, for sharing,
 * through a chooser intent. MenuClickAction creates the action instances and passes them to
 * AppContextHolder.trackClick. Every branch returns Unit.
 */
package app.menu;

import app.wallpaper.listeners.AdSession;


import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import com.wp3.MainActivity;
import com.wp3.screens.menu.MenuFragment;
import com.wp3.screens.menu.MenuItem;
import com.wp3.screens.wallpaper.WallpaperListFragment;

import androidx.core.content.ContextCompat;

import androidx.navigation.NavController;

import filters.ViewHolderState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import com.wp3.R;

public final class MenuItemsBuilder implements Function1 {
    /**
     * Any index above 8 behaves like 8, because the switch falls to its default branch.
     */
    public final int index;
    /**
     * Every branch reads this fragment's context, navigator or activity, and each of these can be
     * null, so each branch checks before use.
     */
    public final MenuFragment fragment;

    public MenuItemsBuilder(MenuFragment menuFragment, int i) {
        this.index = i;
        this.fragment = menuFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit coroutineUnit = Unit.INSTANCE;
        MenuFragment menuFragment = fragment;
        // index 0 builds the menu, the other indexes run the action of one menu entry
        switch (index) {
            case 0:
                // The cast throws ClassCastException if index 0 is invoked with anything other
                // than an EpoxyController.
                com.airbnb.epoxy.EpoxyController modelBuilder = (com.airbnb.epoxy.EpoxyController) obj;
                int buildIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(modelBuilder, "$this$withModels");
                Context context = menuFragment.getContext();
                // Holds the share title; it stays empty unless both a context and the string are
                // available, the same fallback the other titles get through their own else
                // branches.
                String string = "";
                String homeTitle;
                // A title falls back to empty text when the fragment has no context, for example
                // while it is detached, so the row is still added.
                if (context == null || (homeTitle = context.getString(R.string.home)) == null) {
                    homeTitle = "";
                }
                // Each row gets a fixed lowercase key alongside its localized title, plus a
                // MenuClickAction whose index matches the row's position, 0 through 8 in this
                // order.
                MenuItem menuItem = new MenuItem("home", homeTitle, R.drawable.ic_menu_home, new MenuClickAction(menuFragment, 0));
                modelBuilder.add(menuItem);
                Context context2 = menuFragment.getContext();
                String autoChangerTitle;
                if (context2 == null || (autoChangerTitle = context2.getString(R.string.auto_changer)) == null) {
                    autoChangerTitle = "";
                }
                // Row position 1 goes through MenuClickAction to builder code 8, which this class
                // handles in its default branch.
                MenuItem menuItem2 = new MenuItem("autochanger wallpaper", autoChangerTitle, R.drawable.ic_menu_auto_changer, new MenuClickAction(menuFragment, 1));
                modelBuilder.add(menuItem2);
                Context context3 = menuFragment.getContext();
                String clockTitle;
                if (context3 == null || (clockTitle = context3.getString(R.string.clock)) == null) {
                    clockTitle = "";
                }
                MenuItem menuItem3 = new MenuItem("clock", clockTitle, R.drawable.ic_menu_clock, new MenuClickAction(menuFragment, 2));
                modelBuilder.add(menuItem3);
                Context context4 = menuFragment.getContext();
                String favoritesTitle;
                if (context4 == null || (favoritesTitle = context4.getString(R.string.my_favorites)) == null) {
                    favoritesTitle = "";
                }
                MenuItem menuItem4 = new MenuItem("my favorites", favoritesTitle, R.drawable.ic_menu_favorite, new MenuClickAction(menuFragment, 3));
                modelBuilder.add(menuItem4);
                Context context5 = menuFragment.getContext();
                String downloadsTitle;
                if (context5 == null || (downloadsTitle = context5.getString(R.string.my_download)) == null) {
                    downloadsTitle = "";
                }
                MenuItem menuItem5 = new MenuItem("my download", downloadsTitle, R.drawable.ic_menu_download, new MenuClickAction(menuFragment, 4));
                modelBuilder.add(menuItem5);
                Context context6 = menuFragment.getContext();
                String languageTitle;
                if (context6 == null || (languageTitle = context6.getString(R.string.language)) == null) {
                    languageTitle = "";
                }
                MenuItem menuItem6 = new MenuItem("language", languageTitle, R.drawable.ic_menu_translate, new MenuClickAction(menuFragment, 5));
                modelBuilder.add(menuItem6);
                Context context7 = menuFragment.getContext();
                String rateTitle;
                if (context7 == null || (rateTitle = context7.getString(R.string.rate_us)) == null) {
                    rateTitle = "";
                }
                // Position 6 makes MenuClickAction show the rating dialog directly, with no
                // builder action involved.
                MenuItem menuItem7 = new MenuItem("rate us", rateTitle, R.drawable.ic_menu_rate, new MenuClickAction(menuFragment, 6));
                modelBuilder.add(menuItem7);
                Context context8 = menuFragment.getContext();
                String policyTitle;
                if (context8 == null || (policyTitle = context8.getString(R.string.privacy_policy)) == null) {
                    policyTitle = "";
                }
                // Position 7 makes MenuClickAction open the policy page itself; builder code 7 is
                // reached only from the language row.
                MenuItem menuItem8 = new MenuItem("privacy policy", policyTitle, R.drawable.ic_menu_policy, new MenuClickAction(menuFragment, 7));
                modelBuilder.add(menuItem8);
                Context context9 = menuFragment.getContext();
                String shareTitle;
                if (context9 != null && (shareTitle = context9.getString(R.string.share)) != null) {
                    string = shareTitle;
                }
                // Share uses position 8, which reaches MenuClickAction's default branch and then
                // builder code 6.
                MenuItem menuItem9 = new MenuItem("share", string, R.drawable.ic_menu_share, new MenuClickAction(menuFragment, 8));
                modelBuilder.add(menuItem9);
                return coroutineUnit;
            case 1:
                // Action branches only check that the AdSession is non-null; none of them reads
                // anything from it.
                AdSession session = (AdSession) obj;
                int backIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                NavController controller = menuFragment.getNavigator();
                if (controller != null) {
                    // Goes back one destination; nothing happens when the fragment has no
                    // navigator.
                    controller.navigateUp();
                }
                return coroutineUnit;
            case 2:
                AdSession session2 = (AdSession) obj;
                int clockIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session2, "it");
                MainActivity activity = menuFragment.getMainActivity();
                if (activity != null) {
                    // Skipped when the fragment is not attached to a MainActivity.
                    MainActivity.showClockScreen(activity, 0, 3);
                }
                return coroutineUnit;
            case 3:
                AdSession session3 = (AdSession) obj;
                int favoriteIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session3, "it");
                NavController navigator = menuFragment.getNavigator();
                ViewHolderState state = ViewHolderState.MY_FAVORITE;
                // Opens the wallpaper list in its MY_FAVORITE state; the navigator goes to
                // WallpaperListFragment.navigate exactly as returned, which may be null.
                WallpaperListFragment.navigate((NavController) navigator, state);
                return coroutineUnit;
            case 4:
                AdSession session4 = (AdSession) obj;
                int homeIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session4, "it");
                NavController controller2 = menuFragment.getNavigator();
                if (controller2 != null) {
                    // Navigates by destination id with no arguments and no navigation options.
                    controller2.navigate(R.id.homeFragment, null, null);
                }
                return coroutineUnit;
            case 5:
                AdSession session5 = (AdSession) obj;
                int downloadIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session5, "it");
                NavController controller3 = menuFragment.getNavigator();
                ViewHolderState state2 = ViewHolderState.MY_DOWNLOADS;
                // Same path as code 3 but with the MY_DOWNLOADS list state.
                WallpaperListFragment.navigate((NavController) controller3, state2);
                return coroutineUnit;
            case 6:
                AdSession session6 = (AdSession) obj;
                int shareIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session6, "it");
                Context context10 = menuFragment.getContext();
                if (context10 != null) {
                    // The message is the localized share text, a newline, then a fixed
                    // store-listing prefix completed by the package name from the runtime context.
                    StringBuilder sb = new StringBuilder();
                    sb.append(context10.getString(R.string.share_app_message));
                    sb.append("\nhttps://play.google.com/store/apps/details?id=");
                    android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
                    sb.append(context10.getPackageName());
                    String string2 = sb.toString();
                    intent.setType("text/plain");
                    // SUBJECT gets the app name and TEXT gets the built message, so the receiving
                    // app can use either field.
                    intent.putExtra("android.intent.extra.SUBJECT", context10.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", string2);
                    // The chooser shows the target picker under a localized title; nothing is sent
                    // when the fragment has no context.
                    ContextCompat.startActivity(context10, Intent.createChooser(intent, context10.getString(R.string.choose_app_to_share)), null);
                }
                return coroutineUnit;
            case 7:
                AdSession session7 = (AdSession) obj;
                int languageIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session7, "it");
                NavController controller4 = menuFragment.getNavigator();
                if (controller4 != null) {
                    // Reached from the language row (position 5); it opens the language screen
                    // only when a navigator exists.
                    controller4.navigate(R.id.languageFragment, null, null);
                }
                return coroutineUnit;
            // Code 8 and any higher code open the auto changer screen; MenuClickAction's auto
            // changer row sends 8.
            default:
                AdSession session8 = (AdSession) obj;
                int autoChangerIndex = MenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                Intrinsics.checkNotNullParameter(session8, "it");
                NavController controller5 = menuFragment.getNavigator();
                if (controller5 != null) {
                    controller5.navigate(R.id.autoChangerFragment, null, null);
                }
                return coroutineUnit;
        }
    }
}
