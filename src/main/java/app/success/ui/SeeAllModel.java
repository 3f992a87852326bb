package app.success.ui;

import app.scheduler.ActionRunner;
import app.search.ClickHandler;
import androidx.viewbinding.ViewBinding;
import com.wp3.base.epoxy.ViewItem;
import com.wp3.databinding.ViewItemSuccessSeeAllBinding;
import V9.a_2;
import V9.b_2;
import z6.c_2;

public final class SeeAllModel extends ViewItem {
    public final a_2 onClick;
    public final ConsentHelper bindMethod = ConsentHelper.INSTANCE;

    public SeeAllModel(ActionRunner actionRunner) {
        this.onClick = actionRunner;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        ViewItemSuccessSeeAllBinding viewItemSuccessSeeAllBinding = (ViewItemSuccessSeeAllBinding) viewBinding;
        c_2.l(viewItemSuccessSeeAllBinding, "<this>");
        // Each bind installs a new listener tied to this model, replacing any listener from an
        // earlier bind.
        viewItemSuccessSeeAllBinding.getRoot().setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Equality and hashCode depend only on onClick, because bindMethod is the same singleton for
     * every instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeeAllModel)) {
            return false;
        }
        SeeAllModel seeAllModel = (SeeAllModel) obj;
        if (!c_2.d(this.onClick, seeAllModel.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final b_2 getBindMethod() {
        return this.bindMethod;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558656;
    }

    @Override
    public final int hashCode() {
        // onClick must not be null, or hashCode throws a NullPointerException.
        return this.onClick.hashCode();
    }

    @Override
    public final String toString() {
        return "SuccessSeeAllButton(onClick=" + this.onClick + ")";
    }
}
