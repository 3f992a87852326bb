/*
 * Click handler for one collection row, holding the fragment and the collection it was built for.
 * Action 0 is what the row itself invokes: it passes a copy with action 1 to the host activity's
 * runAction. Any other action reports the item click through AppContextHolder.handleClick with an
 * interstitial ad type. The lambda passed there opens the collection's detail screen.
 */
package app.home.collections;

import com.android.haki.ads.base.AdType;
import com.wp3.MainActivity;
import com.wp3.features.collections.Collection;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import android.os.Bundle;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.AppContextHolder;
import com.wp3.R;

public final class CollectionClickCallback implements Function0 {
    public final CollectionWallpaperFragment fragment;
    public final Collection collection;
    public final int action;

    public CollectionClickCallback(CollectionWallpaperFragment collectionWallpaperFragment, Collection collection, int action) {
        this.action = action;
        this.fragment = collectionWallpaperFragment;
        this.collection = collection;
    }

    @Override
    public final Object invoke() {
        Unit coroutineUnit = Unit.INSTANCE;
        int action = this.action;
        Collection collection = this.collection;
        CollectionWallpaperFragment collectionWallpaperFragment = this.fragment;
        switch (action) {
            case 0:
                int checkDefaultType = CollectionWallpaperFragment.defaultType;
                MainActivity mainActivity = collectionWallpaperFragment.getMainActivity();
                // With no host activity nothing is posted and the click is dropped.
                if (mainActivity != null) {
                    mainActivity.runAction(new CollectionClickCallback(collectionWallpaperFragment, collection, 1));
                }
                return coroutineUnit;
            default:
                int clickDefaultType = CollectionWallpaperFragment.defaultType;
                // The lambda ignores its session argument and returns Unit.INSTANCE whether or not
                // navigation happened.
                AppContextHolder.handleClick("sctabCollections_Item_CLICK", AdType.INTERSTITIAL, session -> {
                    // After the ad: the collection's detail screen, with the collection as its argument.
                    NavController navController = collectionWallpaperFragment.getNavigator();
                    // A null NavController skips navigation. The collection travels as a
                    // Serializable under the key "collection" in the argument bundle.
                    if (navController != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("collection", collection);
                        navController.navigate(R.id.categoryWallpaperFragment, bundle, null);
                    }
                    return Unit.INSTANCE;
                });
                return coroutineUnit;
        }
    }
}
