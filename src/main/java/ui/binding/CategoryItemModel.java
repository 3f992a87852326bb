/*
 * List item that shows a banner image from a drawable resource and reports taps with its
 * HomeItemEvent. The constructor fixes its id from the event index and loop count. bind loads the
 * image into ivBanner with Glide and sets a click action on the root view. equals and hashCode
 * cover all five data fields, including the click callback.
 */
package ui.binding;

import app.ads2.CallbackAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import app.util.ViewActionsKt;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.wp3.R;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ItemBannerBinding;

public final class CategoryItemModel extends ViewItem {
    public final HomeItemEvent type;
    public final int imageResId;
    public final boolean isSelected;
    public final int loopCount;
    public final Function1 onClick;
    public final ItemBannerBindFunction bindMethod;

    public CategoryItemModel(HomeItemEvent type, int imageResId, int loopCount, CallbackAdapter onClick) {
        this.type = type;
        this.imageResId = imageResId;
        // Items built by this constructor are never selected.
        this.isSelected = false;
        this.loopCount = loopCount;
        this.onClick = onClick;
        // The id is the index plus three per loop, so index 1 in loop 2 gives 7. Ids stay distinct
        // across loops as long as indexes stay within 0 to 2.
        id(type.index + (loopCount * 3));
        this.bindMethod = ItemBannerBindFunction.INSTANCE;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_banner;
    }

    @Override
    public final void bind(ViewBinding binding) {
        ItemBannerBinding viewBinding = (ItemBannerBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "<this>");
        Glide.with(viewBinding.getRoot()).load(imageResId).into(viewBinding.ivBanner);
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The tap passes the stored type, not the view, to onClick.
        ViewActionsKt.setClickAction(root, () -> onClick.invoke(type));
    }

    @Override
    public final Function1 getBindMethod() {
        return this.bindMethod;
    }

    @Override
    public final String toString() {
        return "BannerItem(type=" + this.type + ", idRes=" + this.imageResId + ", isSelected=" + this.isSelected + ", loopCount=" + this.loopCount + ", onClick=" + this.onClick + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so the two stay consistent; onClick's hash is added
        // after the multiplication.
        return this.onClick.hashCode() + (((this.type.hashCode() * 31 + this.imageResId) * 31 + Boolean.hashCode(this.isSelected)) * 31 + this.loopCount) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItemModel)) {
            return false;
        }
        CategoryItemModel categoryItemModel = (CategoryItemModel) obj;
        // type is compared by identity and the other fields by value or Intrinsics.areEqual.
        if (this.type != categoryItemModel.type || this.imageResId != categoryItemModel.imageResId || this.isSelected != categoryItemModel.isSelected || this.loopCount != categoryItemModel.loopCount || !Intrinsics.areEqual(this.onClick, categoryItemModel.onClick)) {
            return false;
        }
        return true;
    }
}
