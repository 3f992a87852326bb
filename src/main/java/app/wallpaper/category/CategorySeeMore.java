/*
 * A list item showing a "see all" entry whose label is the category's name, else the collection's
 * name, else an empty string. The constructor builds the item id from the category id, or else the
 * collection id. bind fills the text and puts a click listener on the cvSeeAll view rather than on
 * the root. Equality and hashing use the collection, category and click callback, and differ in
 * the item's own id only through their inputs.
 */
package app.wallpaper.category;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ViewItemCategorySeeMoreBinding;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;

import functions.SuspendFunction2;

import functions.ActionCallback;

import app.search.ClickHandler;

import checks.NullSafetyChecks;

public final class CategorySeeMore extends ViewItem {
   public final Collection collection;
   public final Category category;
   public final SuspendFunction2 onClick;
   public final CategorySeeMoreBinder binder;

   public CategorySeeMore(Collection collection, Category category, SeeMoreClickAction onAction) {
       this.collection = collection;
       this.category = category;
       this.onClick = onAction;
       // For example, a null category and a collection with id 12 give "see_more_12". If both are
       // null, the id becomes "see_more_null".
       StringBuilder append = new StringBuilder("see_more_");
       Long valueOf;
       if (category != null) {
           valueOf = category.getId();
       } else if (collection == null) {
           valueOf = null;
       } else {
           valueOf = collection.getId();
       }
       this.id(append.append(valueOf).toString());
       this.binder = CategorySeeMoreBinder.INSTANCE;
   }

   @Override
   public final void bind(ViewBinding viewBinding) {
       ViewItemCategorySeeMoreBinding externalOverlappingItemBinding = (ViewItemCategorySeeMoreBinding)viewBinding;
       NullSafetyChecks.checkNotNullParameter(externalOverlappingItemBinding, "<this>");
       TextView text = externalOverlappingItemBinding.text;
       Category category = this.category;
       String name;
       // The assignment inside each condition does the work, so the empty branches mean a usable
       // name was found. The label falls back from category name to collection name to "".
       if (category != null && (name = category.getName()) != null) {
       } else {
           Collection collection = this.collection;
           if (collection != null && (name = collection.getName()) != null) {
           } else {
               name = "";
           }
       }
       text.setText(name);
       // Only the see-all view gets the listener, so taps elsewhere on the item are not handled
       // here.
       View cvSeeAll = externalOverlappingItemBinding.cvSeeAll;
       ClickHandler clickHandler = new ClickHandler(this, 4);
       cvSeeAll.setOnClickListener(clickHandler);
   }

   @Override
   public final ActionCallback getBindMethod() {
       return this.binder;
   }

   @Override
   public final int getDefaultLayout() {
       return 2131558637;
   }

   @Override
   public final int hashCode() {
       Collection collection = this.collection;
       // Same scheme as the item list variant: null parts add 0, and a null onClick throws.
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
       if (o instanceof CategorySeeMore) {
           CategorySeeMore viewItemCategoryViewItem = (CategorySeeMore)o;
           Collection collection = viewItemCategoryViewItem.collection;

       // Checks run in the order collection, category, callback, and the first difference returns
       // false.
       if (!NullSafetyChecks.areEqual(this.collection, collection)) {
           return false;
       } else if (!NullSafetyChecks.areEqual(this.category, viewItemCategoryViewItem.category)) {
               return false;
           } else if (!NullSafetyChecks.areEqual(this.onClick, viewItemCategoryViewItem.onClick)) {
               return false;
           }
           return true;
       }
       return false;
   }

   @Override
   public final String toString() {
       return "CategorySeeMore(collection=" + this.collection + ", category=" + this.category + ", onClick=" + this.onClick + ")";
   }
}
