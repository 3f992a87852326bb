/*
 * One click listener class shared by several screens; index chooses the behavior and payload holds
 * the object it acts on. Index 0 clears the search field. Index 1 hands the success header
 * callback to AdSession with an interstitial ad type. Index 2 runs a see-all callback. Indexes 3
 * and 4 pass a category item's source and category to its callback. Indexes 5 and 6 navigate back
 * from wallpaper screens. Any other index runs a coroutine holder before invoking an Action.
 */
package app.search;

import app.wallpaper.listeners.AdSession;

import app.ui.base.CategoryCardItem;
import app.ui.base.CategoryRowItem;

import android.view.View;

import callbacks.Action;

import com.android.haki.ads.base.AdType;
import com.wp3.databinding.LayoutSearchHeaderBinding;
import com.wp3.features.categories.Category;
import com.wp3.screens.search.SearchFragment;
import com.wp3.screens.success.SuccessFragment;
import com.wp3.screens.wallpaper.CategoryWallpaperFragment;
import com.wp3.screens.wallpaper.WallpaperListFragment;

import launchers.CoroutineLaunchers;

import runtime.NullChecks;

import services.CoroutineUnitHolder;

import success.SuccessCompanion;

import successitems.SeeAllModel;
import successitems.SuccessHeaderCallback;

import wallpaperlist.WallpaperListCompanion;

// The index selects which screen's click this instance handles; payload is that screen's object.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Read on every click rather than at construction; it must be paired with a payload of the
     * type its branch casts to.
     */
    public final int index;

    /**
     * Typed only as Object, so the cast in onClick is the only type check, and a mismatch surfaces
     * at click time rather than when the listener is built.
     */
    public final Object payload;

    public ClickHandler(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                LayoutSearchHeaderBinding layoutSearchHeaderBinding = (LayoutSearchHeaderBinding) this.payload;
                int searchStability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(layoutSearchHeaderBinding, "$this_SearchHeaderItem");
                layoutSearchHeaderBinding.etSearch.getText().clear();
                return;
            case 1:
                SuccessFragment successFragment = (SuccessFragment) this.payload;
                SuccessCompanion successCompanion = SuccessFragment.Companion;
                NullChecks.checkNotNullParameter(successFragment, "this$0");
                // The header callback with index 2 is passed to AdSession.runWithAd under this
                // event name; whether and when it runs is decided by AdSession.
                AdSession.runWithAd("scSuccess_Home_CLICK", AdType.INTERSTITIAL, new SuccessHeaderCallback(successFragment, 2), 4);
                return;
            case 2:
                SeeAllModel seeAllModel = (SeeAllModel) this.payload;
                NullChecks.checkNotNullParameter(seeAllModel, "this$0");
                seeAllModel.onClick.invoke();
                return;
            case 3:
                // Cases 3 and 4 do the same thing for different item types: the item's own
                // callback receives its source first and its category second.
                CategoryCardItem categoryCardItem = (CategoryCardItem) this.payload;
                NullChecks.checkNotNullParameter(categoryCardItem, "this$0");
                Category category = categoryCardItem.category;
                categoryCardItem.onCategoryClick.invoke(categoryCardItem.source, category);
                return;
            case 4:
                CategoryRowItem categoryRowItem = (CategoryRowItem) this.payload;
                NullChecks.checkNotNullParameter(categoryRowItem, "this$0");
                Category category2 = categoryRowItem.category;
                categoryRowItem.onCategoryClick.invoke(categoryRowItem.source, category2);
                return;
            case 5:
                CategoryWallpaperFragment categoryWallpaperFragment = (CategoryWallpaperFragment) this.payload;
                int categoryStability = CategoryWallpaperFragment.stability;
                NullChecks.checkNotNullParameter(categoryWallpaperFragment, "this$0");
                categoryWallpaperFragment.navigateBack();
                return;
            case 6:
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.payload;
                WallpaperListCompanion wallpaperListCompanion = WallpaperListFragment.Companion;
                NullChecks.checkNotNullParameter(wallpaperListFragment, "this$0");
                wallpaperListFragment.navigateBack();
                return;
            // Any index above 6, or any negative index, lands here, so the payload must then be an
            // Action.
            default:
                Action onClick = (Action) this.payload;
                NullChecks.checkNotNullParameter(onClick, "$onClick");
                // Runs before the Action, so the Action starts only after this call has returned.
                CoroutineLaunchers.runBlocking(new CoroutineUnitHolder(2, null));
                onClick.invoke();
                return;
        }
    }
}
