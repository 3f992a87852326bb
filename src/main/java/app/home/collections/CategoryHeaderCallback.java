/*
 * Click handler for the two fixed rows of the collections list, chosen by an int action code. Code
 * 0 comes from the double-wallpaper row and passes a copy of itself with code 2 to the host
 * activity's runAction. Codes 1 (the upload row) and 2 each call AppContextHolder.handleClick with
 * a tracking name, and only code 2 asks for an interstitial ad. The work after the click goes to
 * CollectionFragmentAction with the matching code.
 */
package app.home.collections;

import com.android.haki.ads.base.AdType;
import com.wp3.MainActivity;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AppContextHolder;

public final class CategoryHeaderCallback implements Function0 {
    public final int action;
    public final CollectionWallpaperFragment fragment;

    public CategoryHeaderCallback(CollectionWallpaperFragment collectionWallpaperFragment, int action) {
        this.action = action;
        this.fragment = collectionWallpaperFragment;
    }

    @Override
    public final Object invoke() {
        Unit coroutineUnit = Unit.INSTANCE;
        int action = this.action;
        CollectionWallpaperFragment collectionWallpaperFragment = this.fragment;
        // Any code other than 0 or 1 falls into the default branch, so code 2 is the
        // double-wallpaper path.
        switch (action) {
            case 0:
                int headerDefaultType = CollectionWallpaperFragment.defaultType;
                MainActivity mainActivity = collectionWallpaperFragment.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.runAction(new CategoryHeaderCallback(collectionWallpaperFragment, 2));
                }
                return coroutineUnit;
            case 1:
                int uploadDefaultType = CollectionWallpaperFragment.defaultType;
                AppContextHolder.handleClick("sctabCollections_Upload_CLICK", null, new CollectionFragmentAction(collectionWallpaperFragment, 1));
                return coroutineUnit;
            default:
                int doubleDefaultType = CollectionWallpaperFragment.defaultType;
                AppContextHolder.handleClick("sctabCollections_DoubleWP_CLICK", AdType.INTERSTITIAL, new CollectionFragmentAction(collectionWallpaperFragment, 2));
                return coroutineUnit;
        }
    }
}
