/*
 * Turns one ActionCallback class into three different handlers, chosen by the kind number each
 * instance is given, all acting on one CategoryWallpaperFragment. Kind 0 navigates to the
 * wallpaper pager destination. Kind 1 fills an Epoxy controller with rows built from the
 * otherWallpapers map in the view model's DataState. Any other kind forwards a tapped wallpaper to
 * the fragment. The kind 1 builder gives every wallpaper cell a kind 2 instance, so a tap inside a
 * row comes back into the default branch, and every branch returns the same unit object.
 */
package app.wallpaper.category;

import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.x_2;
import com.wp3.R;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperViewItem;
import com.wp3.screens.wallpaper.CategoryWallpaperFragment;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

import app.wallpaper.listeners.AdSession;
import checks.Intrinsics;
import collections.CollectionHelpers;
import core.CoroutineUnit;
import functions.ActionCallback;
import groups.ViewItemGroup;
import app.home.collections.EmptyItemCallback;
import layout.SpanSizeOverride;
import navigation.NavController;
import navigation.NavOptions;
import app.wallpaper.wiring.SpanSizeLambda;
import support.AppUtils;

public final class CategoryWallpaperCallbacks implements ActionCallback {
    /**
     * Chooses the branch in invoke: 0 for navigation, 1 for list building, any other value for
     * wallpaper selection. It is fixed for the life of the instance.
     */
    public final int kind;
    public final CategoryWallpaperFragment fragment;

    public CategoryWallpaperCallbacks(CategoryWallpaperFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        CategoryWallpaperFragment categoryWallpaperFragment = this.fragment;
        // kind selects which of the fragment's callbacks this instance stands for
        switch (this.kind) {
            // Kind 0 expects an AdSession argument, which is only null-checked. Navigation happens
            // only when the fragment currently has a NavController.
            case 0:
                AdSession session = (AdSession) p0;
                int i = CategoryWallpaperFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(categoryWallpaperFragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                NavController navigator = categoryWallpaperFragment.getNavigator();
                if (navigator != null) {
                    navigator.navigate(R.id.wallpaperViewPagerFragment2, null, new NavOptions(true, false, R.id.figmaExplorationFragment, true, false, -1, -1, -1, -1));
                }
                break;
            // Kind 1 expects the Epoxy controller being built. A spacer model goes in first, then
            // one header and one row model for each map entry.
            case 1:
                x_2 controller = (x_2) p0;
                int i2 = CategoryWallpaperFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(categoryWallpaperFragment, "this$0");
                Intrinsics.checkNotNullParameter(controller, "<this>");
                final EmptyItemCallback spacerEpoxy = new EmptyItemCallback(3);
                spacerEpoxy.spanSizeOverride(new SpanSizeLambda(27));
                controller.add(spacerEpoxy);
                // The state snapshot is read once for each build, so the rows reflect whatever map
                // the view model holds at this moment. Map iteration order sets the order of the
                // blocks, and an empty map leaves only the spacer.
                Iterable<Map.Entry<Object, List<Wallpaper>>> oldValue = ((DataState) categoryWallpaperFragment.getViewModel().state.getValue()).otherWallpapers.entrySet();
                for (Map.Entry<Object, List<Wallpaper>> e : oldValue) {
                    Object key = e.getKey();
                    List<Wallpaper> wallpapers = e.getValue();
                    // A key is expected to be a Category or a Collection, so at most one of these
                    // two locals is non-null. A key of any other type leaves both null.
                    final Category category = key instanceof Category ? (Category) key : null;
                    final Collection collection = key instanceof Collection ? (Collection) key : null;
                    CategorySeeMore categorySeeMore = new CategorySeeMore(collection, category, new SeeMoreFunctionReference(categoryWallpaperFragment, 0));
                    categorySeeMore.spanSizeOverride(new SpanSizeLambda(28));
                    controller.add(categorySeeMore);
                    m_2 model = new m_2();
                    // The string is more_ followed by the category id when a category is present,
                    // else the collection id, else the text null. For example, a Category with id
                    // 42 gives more_42.
                    model.d("more_" + (category != null ? Long.valueOf(category.getId()) : collection == null ? null : Long.valueOf(collection.getId())));
                    model.g(new SpanSizeLambda(29));
                    model.f(3.0f);
                    BitSet assignedAttributes = model.a;
                    assignedAttributes.set(4);
                    assignedAttributes.clear(3);
                    assignedAttributes.clear(5);
                    model.onMutation();
                    model.d = 0;
                    ViewItemGroup cellGroup = new ViewItemGroup(2);
                    // Capacity hint taken from the wallpaper list, with 10 as the helper's
                    // fallback.
                    ArrayList<WallpaperViewItem> wallpaperItems = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(wallpapers, 10));
                    for (Wallpaper wallpaper : wallpapers) {
                        // Each cell gets its own kind 2 callback on the same fragment, so tapping
                        // a cell ends in the default branch and onWallpaperSelected.
                        wallpaperItems.add(new WallpaperViewItem(wallpaper, null, null, null, null, null, false, null, false, false, new CategoryWallpaperCallbacks(categoryWallpaperFragment, 2), 1022, null));
                    }
                    cellGroup.addItems(wallpaperItems.toArray(new WallpaperViewItem[0]));
                    // The trailing see-more cell is built like the header above, but with a
                    // SeeMoreFunctionReference of kind 1 instead of 0, and it goes in after all
                    // wallpaper cells.
                    CategoryItemSeeMore categoryItemSeeMore = new CategoryItemSeeMore(collection, category, new SeeMoreFunctionReference(categoryWallpaperFragment, 1));
                    categoryItemSeeMore.spanSizeOverride(new SpanSizeOverride(0));
                    cellGroup.addModel(categoryItemSeeMore);
                    // The group's items are copied out in the order they were added, wallpapers
                    // before the trailing see-more cell.
                    ArrayList items = cellGroup.items;
                    model.e(AppUtils.listOf(items.toArray(new ViewItem[items.size()])));
                    controller.add(model);
                }
                break;
            // Kind 2 and any other value expect a Wallpaper, which is handed to
            // onWallpaperSelected together with the fragment itself.
            default:
                Wallpaper wallpaper = (Wallpaper) p0;
                int i3 = CategoryWallpaperFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(categoryWallpaperFragment, "this$0");
                Intrinsics.checkNotNullParameter(wallpaper, "it");
                categoryWallpaperFragment.onWallpaperSelected(categoryWallpaperFragment, wallpaper);
                break;
        }
        return coroutineUnit;
    }
}
