/*
 * Epoxy item for the full-width see-all row. bind makes the whole root clickable and runs onClick,
 * the layout is view_item_success_see_all, and equals and hashCode depend only on onClick.
 */
package app.success.ui;

import androidx.viewbinding.ViewBinding;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ViewItemSuccessSeeAllBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.wp3.R;

public final class SeeAllModel extends ViewItem {
    public final Function0 onClick;
    /**
     * The bind function is the shared ConsentHelper.INSTANCE, which getBindMethod returns
     * unchanged.
     */
    public final ConsentHelper bindMethod = ConsentHelper.INSTANCE;

    public SeeAllModel(Function0 actionRunner) {
        this.onClick = actionRunner;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        ViewItemSuccessSeeAllBinding viewItemSuccessSeeAllBinding = (ViewItemSuccessSeeAllBinding) viewBinding;
        // A null binding throws here, before any listener is set.
        Intrinsics.checkNotNullParameter(viewItemSuccessSeeAllBinding, "<this>");
        viewItemSuccessSeeAllBinding.getRoot().setOnClickListener(v -> this.onClick.invoke()); // ClickHandler 2 written in place
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeeAllModel)) {
            return false;
        }
        SeeAllModel seeAllModel = (SeeAllModel) obj;
        // Two models match only if their onClick objects are equal, which for a plain lambda means
        // the very same object.
        if (!Intrinsics.areEqual(this.onClick, seeAllModel.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final Function1 getBindMethod() {
        return this.bindMethod;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_item_success_see_all;
    }

    @Override
    public final int hashCode() {
        return this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "SuccessSeeAllButton(onClick=" + this.onClick + ")";
    }
}
