package app.success.ui;

import ads.nativead.WallpaperActionHandler;
import P9.SuspendLambda;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentSuccessBinding;
import com.wp3.screens.success.SuccessFragment;
import J9.x_2;
import K5.FragmentArgKey;
import N9.e_2;
import O9.a_2;
import V9.c_2;
import Y1.K_2;

import java.util.List;

/**
 * Every emitted list gets a fresh instance through create. That instance runs invokeSuspend to
 * completion at once.
 */
public final class SuccessListCollector extends SuspendLambda implements c_2 {
    public Object list;
    public final SuccessFragment fragment;

    public SuccessListCollector(SuccessFragment successFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = successFragment;
    }

    @Override
    public final e_2 create(Object value, e_2 continuation) {
        SuccessListCollector successListCollector = new SuccessListCollector(this.fragment, continuation);
        successListCollector.list = value;
        return successListCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SuccessListCollector successListCollector = (SuccessListCollector) create((List) value, (e_2) continuation);
        x_2 unit = x_2.a;
        // The body runs straight through, so invoke always returns unit.
        successListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineState = a_2.COROUTINE_SUSPENDED;
        K_2.D0(result);
        List list = (List) this.list;
        FragmentArgKey fragmentArgKey = SuccessFragment.Companion;
        EpoxyRecyclerView epoxyRecyclerView;
        FragmentSuccessBinding fragmentSuccessBinding = (FragmentSuccessBinding) this.fragment.binding;
        // Emissions are dropped when the binding or its recycler view is null, so nothing is built
        // without a view.
        if (fragmentSuccessBinding != null && (epoxyRecyclerView = fragmentSuccessBinding.epoxyRecyclerView) != null) {
            epoxyRecyclerView.f(new WallpaperActionHandler(21, list, this.fragment));
        }
        return x_2.a;
    }
}
