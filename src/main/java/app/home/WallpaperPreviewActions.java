package app.home;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import G2.WallpaperActionHandler;

import I2.ItemActionLambda;


import com.wp3.base.epoxy.PaddingConfiguration;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperViewItem;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import java.util.ArrayList;
import java.util.List;


import androidx.navigation.NavOptions;

import app.di2.BrowseViewModel;
import app.di2.OpenWallpaperCoroutine;

import app.ui.base.BaseViewBindingFragment;

public interface WallpaperPreviewActions {

    /**
     * Records the opened wallpaper in the background, then navigates; any exception is printed and
     * swallowed, so the caller never sees a failure.
     */
    static void showPreview(BaseViewBindingFragment fragment, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        try {
            BrowseViewModel browseViewModel = (BrowseViewModel) fragment.viewModel.getValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(browseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OpenWallpaperCoroutine(browseViewModel, wallpaper, null));
            androidx.navigation.NavController navigator = fragment.getNavigator();
            if (navigator != null) {
                // Double wallpapers open the double screen; all others open the preview list.
                navigator.navigate(wallpaper.getPreviewPath(), wallpaper.isDouble() ? DoubleWallpaperFragment.Companion.createArgs(wallpaper) : PreviewWallpaperListFragment.Companion.createArgs(wallpaper), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    default ArrayList toViewItems(List wallpapers, PaddingConfiguration paginationConfig, WallpaperActionHandler actionHandler) {
        // Presizes the list from the input size; an empty input gives an empty list.
        ArrayList viewItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wallpapers, 10));
        for (Object obj : wallpapers) {
            viewItems.add(new WallpaperViewItem((Wallpaper) obj, paginationConfig, "", null, ((Wallpaper) obj).isFavorite(), false, new ItemActionLambda(this, 8), false, false, new K2.HandlerLambda(2, actionHandler)));
        }
        return viewItems;
    }

    default com.airbnb.epoxy.EpoxyModel createItemDecoration(int orientation) {
        return null;
    }

    default kotlin.jvm.functions.Function1 createPreviewHandler(BaseViewBindingFragment fragment) {
        return new B7.PreviewHandlerLambda(5);
    }

    /**
     * Selecting a wallpaper always opens its preview.
     */
    default void wallpaperSelected(BaseViewBindingFragment fragment, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        showPreview(fragment, wallpaper);
    }

    /**
     * Only checks for null; clicks do nothing else by default.
     */
    default void wallpaperClicked(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
    }
}
