package app.home;

import app.wallpaper.listeners.UiActionHandler;
import checks.NullSafetyChecks;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentHomeWallpaperBinding;
import com.wp3.screens.home.HomeWallpaperFragment;
import continuation.Continuation;
import dispatch.LaunchScope;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Attaches a handler to the recycler view that pairs the fragment with the UI state captured when
 * this coroutine was created.
 */
public final class RecyclerStateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final HomeWallpaperFragment fragment;
    public final FragmentHomeWallpaperBinding binding;
    public final UiState state;

    public RecyclerStateCoroutine(HomeWallpaperFragment homeWallpaperFragment, FragmentHomeWallpaperBinding fragmentHomeWallpaperBinding, UiState uiState, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
        this.binding = fragmentHomeWallpaperBinding;
        this.state = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Binding and state are reused as captured, so a later state needs a new coroutine rather
        // than a recreated one.
        return new RecyclerStateCoroutine(this.fragment, this.binding, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecyclerStateCoroutine recyclerStateCoroutine = (RecyclerStateCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        recyclerStateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        EpoxyRecyclerView epoxyRecyclerView = this.binding.epoxyRecyclerView;
        // Throws if the binding holds no recycler view, before anything is attached.
        NullSafetyChecks.checkNotNullExpressionValue(epoxyRecyclerView, "epoxyRecyclerView");
        this.fragment.getClass();
        // Mode 4 picks the handler's behaviour for this recycler view.
        epoxyRecyclerView.f(new UiActionHandler(epoxyRecyclerView, this.fragment, this.state, 4));
        return CoroutineUnit.INSTANCE;
    }
}
