/*
 * Coroutine body that wires extra setup into a BaseBindingFragment once its view binding exists.
 * It registers one ExtraSetupCallback through onExtraSetup. When the recycler view is present, it
 * hands a second callback, wrapped in a UiActionHandler together with the binding, to that view.
 * The body has no suspension point, so it finishes in one pass.
 */
package app.wallpaper.category;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.wallpaper.listeners.UiActionHandler;
import checks.Intrinsics;
import continuations.Continuation;
import core.CoroutineUnit;
import P9.SuspendLambda;
import functions.SuspendFunction2;
import suspension.CoroutineState;
import util.Preconditions;

public final class EpoxyBindingContinuation extends SuspendLambda implements SuspendFunction2 {
    public final BaseBindingFragment fragment;
    public final ViewBinding binding;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance through create and runs it at once with the unit value, so each
        // call works on its own copy while keeping the same fragment and binding.
        EpoxyBindingContinuation epoxyBindingContinuation = (EpoxyBindingContinuation) create(p1, (Continuation) p2);
        CoroutineUnit p22 = CoroutineUnit.INSTANCE;
        epoxyBindingContinuation.invokeSuspend(p22);
        return p22;
    }

    public EpoxyBindingContinuation(BaseBindingFragment baseBindingFragment, ViewBinding vb, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseBindingFragment;
        this.binding = vb;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EpoxyBindingContinuation(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        Preconditions.throwOnFailure(value);
        BaseBindingFragment baseBindingFragment = this.fragment;
        // The kind 0 callback is registered even when the recycler view is missing; the kind 1
        // callback is only used below.
        baseBindingFragment.onExtraSetup(new ExtraSetupCallback(baseBindingFragment, 0));
        ExtraSetupCallback setupCallback = new ExtraSetupCallback(baseBindingFragment, 1);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "<this>");
        EpoxyRecyclerView recyclerView = baseBindingFragment.getRecyclerView();
        // A null recycler view skips the hookup without failing, and the method still returns the
        // unit value.
        if (recyclerView != null) {
            recyclerView.f(new UiActionHandler(setupCallback, baseBindingFragment, binding, 11));
        }
        return CoroutineUnit.INSTANCE;
    }
}
