package app.success.ui;

import kotlin.ResultKt;

import ads.nativead.WallpaperActionHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentSuccessBinding;
import com.wp3.screens.success.SuccessFragment;
import kotlin.Unit;
import K5.FragmentArgKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Every emitted list gets a fresh instance through create. That instance runs invokeSuspend to
 * completion at once.
 */
public final class SuccessListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object list;
    public final SuccessFragment fragment;

    public SuccessListCollector(SuccessFragment successFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = successFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuccessListCollector successListCollector = new SuccessListCollector(this.fragment, continuation);
        successListCollector.list = value;
        return successListCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SuccessListCollector successListCollector = (SuccessListCollector) create((List) value, (Continuation) continuation);
        Unit unit = Unit.a;
        // The body runs straight through, so invoke always returns unit.
        successListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) this.list;
        FragmentArgKey fragmentArgKey = SuccessFragment.Companion;
        EpoxyRecyclerView epoxyRecyclerView;
        FragmentSuccessBinding fragmentSuccessBinding = (FragmentSuccessBinding) this.fragment.binding;
        // Emissions are dropped when the binding or its recycler view is null, so nothing is built
        // without a view.
        if (fragmentSuccessBinding != null && (epoxyRecyclerView = fragmentSuccessBinding.epoxyRecyclerView) != null) {
            epoxyRecyclerView.f(new WallpaperActionHandler(21, list, this.fragment));
        }
        return Unit.a;
    }
}
