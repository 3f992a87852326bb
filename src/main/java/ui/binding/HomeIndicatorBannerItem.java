/*
 * Indicator item for position index; it sets its root image to the selected or unselected
 * indicator drawable according to isSelected. equals and hashCode use both index and isSelected.
 */
package ui.binding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringHelper;

import com.wp3.R;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ViewItemIndicatorBinding;

public final class HomeIndicatorBannerItem extends ViewItem {

    public final boolean isSelected;
    public final ViewItemIndicatorBindFunction bindMethod;
    public final int index;

    public HomeIndicatorBannerItem(int index, boolean isSelected) {
        this.index = index;
        this.isSelected = isSelected;
        // The id depends on index alone, so toggling isSelected keeps the same id while equals
        // reports the item as different.
        id(index);
        this.bindMethod = ViewItemIndicatorBindFunction.INSTANCE;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_item_indicator;
    }

    @Override
    public final void bind(ViewBinding binding) {
        ViewItemIndicatorBinding viewBinding = (ViewItemIndicatorBinding) binding;
        Intrinsics.checkNotNullParameter(viewBinding, "<this>");
        // The binding's root view is itself the image, so no child view is looked up.
        if (this.isSelected) {
            viewBinding.getRoot().setImageResource(R.drawable.bg_indicator_selected);
        } else {
            viewBinding.getRoot().setImageResource(R.drawable.bg_indicator_un_selected);
        }
    }

    @Override
    public final Function1 getBindMethod() {
        return this.bindMethod;
    }

    @Override
    public final String toString() {
        return StringHelper.appendClose(new StringBuilder("HomeIndicatorBannerItem(index=").append(this.index).append(", isSelected="), this.isSelected, ')');
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index hash plus the flag hash: index 2 selected gives 2 * 31 +
        // 1231 = 1293.
        return Boolean.hashCode(this.isSelected) + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeIndicatorBannerItem)) {
            return false;
        }
        HomeIndicatorBannerItem homeIndicatorBannerItem = (HomeIndicatorBannerItem) obj;
        return this.index == homeIndicatorBannerItem.index && this.isSelected == homeIndicatorBannerItem.isSelected;
    }
}
