/*
 * Final step of the collections screen's clicks, run as the Function1 callback that
 * AppContextHolder.handleClick receives. The int action chooses what happens: 0 shows a new
 * HomeBottomSheet, 1 opens a system chooser for picking an image, and anything else navigates to
 * the double-wallpaper screen. Each branch first checks that the fragment still has an activity or
 * a NavController and otherwise does nothing. Every branch returns Unit.
 */
package app.home.collections;

import app.dialog.HomeBottomSheet;
import app.wallpaper.listeners.AdSession;

import com.wp3.MainActivity;
import com.wp3.R;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;
import android.content.Intent;

public final class CollectionFragmentAction implements Function1 {
    public final CollectionWallpaperFragment fragment;
    public final int action;

    public CollectionFragmentAction(CollectionWallpaperFragment collectionWallpaperFragment, int action) {
        this.action = action;
        this.fragment = collectionWallpaperFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit coroutineUnit = Unit.INSTANCE;
        int action = this.action;
        CollectionWallpaperFragment collectionWallpaperFragment = this.fragment;
        // The argument must be an AdSession or null; otherwise this cast throws ClassCastException
        // before any branch runs.
        AdSession adSession = (AdSession) obj;
        switch (action) {
            case 0:
                int sheetDefaultType = CollectionWallpaperFragment.defaultType;
                HomeBottomSheet homeBottomSheet = new HomeBottomSheet();
                MainActivity mainActivity = collectionWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showBottomSheet(homeBottomSheet);
                }
                return coroutineUnit;
            case 1:
                int uploadDefaultType = CollectionWallpaperFragment.defaultType;
                MainActivity hostActivity = collectionWallpaperFragment.getMainActivity();
                if (hostActivity != null) {
                    hostActivity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null));
                }
                return coroutineUnit;
            default:
                int navigateDefaultType = CollectionWallpaperFragment.defaultType;
                NavController navController = collectionWallpaperFragment.getNavigator();
                if (navController != null) {
                    navController.navigate(R.id.doubleWallpaperFragment, null, null);
                }
                return coroutineUnit;
        }
    }
}
