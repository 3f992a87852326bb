/*
 * Shared wallpaper actions for fragments: opening a preview and turning a wallpaper list into tile
 * view items. The static showPreview does the work, and onWallpaperSelected delegates to it. Each
 * tile's change callback goes to onWallpaperChanged, which implementers may override. The
 * remaining defaults return null or a no-op, or only check their argument.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import com.wp3.base.epoxy.PaddingConfiguration;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperViewItem;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import java.util.ArrayList;
import java.util.List;


import androidx.navigation.NavOptions;

import app.di2.BrowseViewModel;
import app.di2.WallpaperCountUpdater;

import app.ui.base.BaseViewBindingFragment;

public interface WallpaperPreviewActions {

    /**
     * Launches the view-count update on the IO dispatcher in the activity-scoped BrowseViewModel
     * without waiting for it, then navigates to the wallpaper's preview path.
     */
    static void showPreview(BaseViewBindingFragment fragment, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        try {
            BrowseViewModel browseViewModel = new ViewModelProvider(fragment.requireActivity()).get(BrowseViewModel.class);
            BuildersKt.launch(ViewModelKt.getViewModelScope(browseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> new WallpaperCountUpdater(browseViewModel, wallpaper).invoke((kotlin.coroutines.Continuation) continuation));
            androidx.navigation.NavController navigator = fragment.getNavigator();
            // Without a navigator the count update still runs, but nothing opens.
            if (navigator != null) {
                // Double wallpapers open the double screen, all others the preview list; both read
                // the wallpaper from the same argument.
                navigator.navigate(wallpaper.getPreviewPath(), PreviewWallpaperListFragment.Companion.createArgs(wallpaper), new NavOptions(true, false, -1, false, false, -1, -1, -1, -1));
            }
        } catch (Exception e) {
            // Any failure, including requireActivity on a detached fragment, is printed and
            // swallowed. Callers never see it, and navigation is skipped if the failure came
            // first.
            e.printStackTrace();
        }
    }

    default ArrayList toViewItems(List wallpapers, PaddingConfiguration paginationConfig, Function1 actionHandler) {
        // The capacity equals wallpapers.size(), because a List is always a Collection.
        ArrayList viewItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wallpapers, 10));
        for (Object obj : wallpapers) {
            // Each tile takes the wallpaper's current favourite flag and the shared actionHandler,
            // and forwards its change callback to onWallpaperChanged on this instance.
            viewItems.add(new WallpaperViewItem((Wallpaper) obj, paginationConfig, "", null, ((Wallpaper) obj).isFavorite(), false, wallpaper -> { onWallpaperChanged((Wallpaper) wallpaper); return Unit.INSTANCE; }, false, false, actionHandler));
        }
        return viewItems;
    }

    default com.airbnb.epoxy.EpoxyModel createItemDecoration(int orientation) {
        return null;
    }

    default kotlin.jvm.functions.Function0 createPreviewHandler(BaseViewBindingFragment fragment) {
        return () -> Unit.INSTANCE;
    }

    default void onWallpaperSelected(BaseViewBindingFragment fragment, Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        showPreview(fragment, wallpaper);
    }

    default void wallpaperClicked(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
    }

    /** A tile changed the wallpaper (its favourite); nothing by default. */
    default void onWallpaperChanged(Wallpaper wallpaper) {
    }
}
