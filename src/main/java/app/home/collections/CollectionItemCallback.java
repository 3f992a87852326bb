/*
 * Epoxy row model that draws either a home collection card or a category card, fixed by which
 * constructor built it. The collection constructor sets viewType 0 and keeps a click action that
 * takes no argument. The category constructor sets viewType 1 and keeps a callback that receives
 * the clicked Category. viewType then selects the layout, the bind function handed to the base
 * class, and how bind fills the text, thumbnail and click listener. The model id comes from the
 * item's id, so Epoxy can match rows across rebuilds.
 */
package app.home.collections;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util.ViewActionsKt;

import com.bumptech.glide.Glide;
import com.wp3.R;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ItemCategoriesBinding;
import com.wp3.databinding.ViewItemHomeCategoriesBinding;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;

import com.bumptech.glide.request.RequestOptions;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import ui.binding.ItemCategoriesBindFunction;

import java.io.Serializable;

public final class CollectionItemCallback extends ViewItem {
    /**
     * 0 for a Collection item and 1 for a Category item. item, callback and action hold different
     * types in each case, so the casts in bind and getBindMethod depend on this value.
     */
    public final int viewType;
    public final Function1 callback;
    public final Function action;
    public final Serializable item;

    public CollectionItemCallback(Category category, Function1 homeEventHandler) {
        this.viewType = 1;
        this.item = category;
        this.callback = homeEventHandler;
        id(category.getId());
        this.action = ItemCategoriesBindFunction.INSTANCE;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        switch (this.viewType) {
            case 0:
                ViewItemHomeCategoriesBinding viewItemHomeCategoriesBinding = (ViewItemHomeCategoriesBinding) viewBinding;
                // A new click listener is set on every bind, replacing the one left by any earlier
                // item bound to this view.
                viewItemHomeCategoriesBinding.getRoot().setOnClickListener(v -> ((Function0) this.action).invoke());
                TextView textView = viewItemHomeCategoriesBinding.tvCategory;
                Collection collection = (Collection) this.item;
                textView.setText(collection.getName());
                Glide.with(viewItemHomeCategoriesBinding.getRoot().getContext()).load(collection.getThumbnailUrl()).apply(new RequestOptions()).into(viewItemHomeCategoriesBinding.ivCategory);
                return;
            default:
                ItemCategoriesBinding itemCategoriesBinding = (ItemCategoriesBinding) viewBinding;
                TextView categoryTextView = itemCategoriesBinding.tvCategories;
                Category category = (Category) this.item;
                categoryTextView.setText(category.getName());
                Glide.with(itemCategoriesBinding.getRoot().getContext()).load(category.getThumbnailUrl()).apply(new RequestOptions()).into(itemCategoriesBinding.ivThumbnail);
                ConstraintLayout root = itemCategoriesBinding.getRoot();
                // The click passes the bound Category to callback.
                ViewActionsKt.setClickAction(root, () -> this.callback.invoke((Category) this.item));
                return;
        }
    }

    /**
     * Returns the bind function set by the constructor: callback for collections, action for
     * categories.
     */
    @Override
    public final Function1 getBindMethod() {
        switch (this.viewType) {
            case 0:
                return this.callback;
            default:
                return (Function1) this.action;
        }
    }

    @Override
    public final int getDefaultLayout() {
        switch (this.viewType) {
            case 0:
                return R.layout.view_item_home_categories;
            default:
                return R.layout.item_categories;
        }
    }

    public CollectionItemCallback(Collection collection, CollectionClickCallback collectionClickCallback) {
        this.viewType = 0;
        this.item = collection;
        this.action = collectionClickCallback;
        id(collection.getId());
        this.callback = HomeCategoriesBindFunction.INSTANCE;
    }
}
