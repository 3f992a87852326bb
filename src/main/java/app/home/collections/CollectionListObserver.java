package app.home.collections;

import kotlin.ResultKt;

import ads.nativead.WallpaperActionHandler;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentHomeCategoriesBinding;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Coroutine body that receives a list and rebuilds the fragment's Epoxy models from it.
 */
public final class CollectionListObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final CollectionWallpaperFragment fragment;

    public CollectionListObserver(CollectionWallpaperFragment collectionWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = collectionWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectionListObserver collectionListObserver = new CollectionListObserver(this.fragment, continuation);
        // invokeSuspend reads items, so it must run on an instance made by create. On any other
        // instance items is null.
        collectionListObserver.items = obj;
        return collectionListObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectionListObserver collectionListObserver = (CollectionListObserver) create(obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        // The body never suspends, so invoke always returns Unit right away.
        collectionListObserver.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        int defaultType = CollectionWallpaperFragment.defaultType;
        CollectionWallpaperFragment collectionWallpaperFragment = this.fragment;
        FragmentHomeCategoriesBinding fragmentHomeCategoriesBinding = (FragmentHomeCategoriesBinding) collectionWallpaperFragment.getBinding();
        // Without a binding or container the list is skipped and not kept for later.
        if (fragmentHomeCategoriesBinding != null) {
            EpoxyRecyclerView epoxyRecyclerView = fragmentHomeCategoriesBinding.exopyContainer;
            if (epoxyRecyclerView != null) {
                // Each call replaces the previous models with ones built from this list.
                epoxyRecyclerView.withModels(new WallpaperActionHandler(14, list, collectionWallpaperFragment));
            }
        }
        return Unit.INSTANCE;
    }
}
