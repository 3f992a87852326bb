package app.home;

import kotlin.ResultKt;

import app.wallpaper.listeners.UiActionHandler;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentHomeWallpaperBinding;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Attaches a handler to the recycler view that pairs the fragment with the UI state captured when
 * this coroutine was created.
 */
public final class RecyclerStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        RecyclerStateCoroutine recyclerStateCoroutine = (RecyclerStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        recyclerStateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EpoxyRecyclerView epoxyRecyclerView = this.binding.epoxyRecyclerView;
        // Throws if the binding holds no recycler view, before anything is attached.
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "epoxyRecyclerView");
        this.fragment.getClass();
        // Mode 4 picks the handler's behaviour for this recycler view.
        epoxyRecyclerView.withModels(new UiActionHandler(epoxyRecyclerView, this.fragment, this.state, 4));
        return Unit.INSTANCE;
    }
}
