/*
 * A list item for a "see more" entry tied to a category or, failing that, a collection. The
 * constructor derives the item id from whichever of the two is present. bind puts a click listener
 * on the item's root view. equals and hashCode compare the collection, category and click
 * callback, so two items built from the same inputs count as the same item.
 */
package app.wallpaper.category;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ViewItemCategoryItemSeeMoreBinding;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;

import functions.SuspendFunction2;

import functions.ActionCallback;

import app.search.ClickHandler;

import checks.NullSafetyChecks;

public final class CategoryItemSeeMore extends ViewItem {
   public final Collection collection;
   public final Category category;
   public final SuspendFunction2 onClick;
   public final SeeMoreItemBinder binder;

   public CategoryItemSeeMore(Collection collection, Category category, SeeMoreClickAction onAction) {
       this.collection = collection;
       this.category = category;
       this.onClick = onAction;
       // The id prefix differs from the one CategorySeeMore uses, so the two item kinds get
       // different ids even for the same category.
       StringBuilder append = new StringBuilder("see_more_item_list_");
       Long valueOf;
       // The category id wins over the collection id. For example, category id 7 gives
       // "see_more_item_list_7". With both null, StringBuilder appends the text "null".
       if (category != null) {
           valueOf = category.getId();
       } else if (collection == null) {
           valueOf = null;
       } else {
           valueOf = collection.getId();
       }
       this.id(append.append(valueOf).toString());
       this.binder = SeeMoreItemBinder.INSTANCE;
   }

   @Override
   public final void bind(ViewBinding viewBinding) {
       ViewItemCategoryItemSeeMoreBinding themeItemBinding = (ViewItemCategoryItemSeeMoreBinding)viewBinding;
       NullSafetyChecks.checkNotNullParameter(themeItemBinding, "<this>");
       View root = themeItemBinding.getRoot();
       // Each bind sets a new listener, which replaces any listener left on a reused root view.
       ClickHandler clickHandler = new ClickHandler(this, 3);
       root.setOnClickListener(clickHandler);
   }

   @Override
   public final ActionCallback getBindMethod() {
       return this.binder;
   }

   @Override
   public final int getDefaultLayout() {
       return 2131558636;
   }

   @Override
   public final int hashCode() {
       Collection collection = this.collection;
       // Null fields count as 0. The result is 31 * (31 * hash(collection) + hash(category)) +
       // hash(onClick), so onClick must not be null.
       int hashCode = 31 * (collection == null ? 0 : collection.hashCode());
       Category category = this.category;
       int result = 31 * (hashCode + (category == null ? 0 : category.hashCode()));
       return result + this.onClick.hashCode();
   }

   @Override
   public final boolean equals(Object o) {
       if (this == o) {
           return true;
       }
       if (o instanceof CategoryItemSeeMore) {
           CategoryItemSeeMore viewItemSeeMoreViewItem = (CategoryItemSeeMore)o;
           Collection collection = viewItemSeeMoreViewItem.collection;

       // Fields are compared in turn with null-safe equality, and the first mismatch returns
       // false.
       if (!NullSafetyChecks.areEqual(this.collection, collection)) {
           return false;
       } else if (!NullSafetyChecks.areEqual(this.category, viewItemSeeMoreViewItem.category)) {
               return false;
           } else if (!NullSafetyChecks.areEqual(this.onClick, viewItemSeeMoreViewItem.onClick)) {
               return false;
           }
           return true;
       }
       return false;
   }

   @Override
   public final String toString() {
       return "CategoryItemSeeMore(collection=" + this.collection + ", category=" + this.category + ", onClick=" + this.onClick + ")";
   }
}
