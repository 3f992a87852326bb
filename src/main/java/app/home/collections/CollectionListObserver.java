/*
 * Coroutine body that rebuilds the collections screen each time it receives a new list of
 * collections. create stores the list in items on a fresh instance, and invoke runs invokeSuspend
 * on that instance at once without suspending. invokeSuspend rebuilds all Epoxy models from
 * scratch: a padding row, the double-wallpaper row, one row per collection with inline ad rows
 * among them, placeholders when the list is empty, and the upload row. The fixed rows and each
 * collection row carry click handlers built with the fragment and starting at action 0.
 */
package app.home.collections;

import kotlin.ResultKt;

import app.home.list.CompactAdLayout;
import app.home.list.SpacerModel;
import app.util.ViewActionsKt;
import com.wp3.base.epoxy.Margin;
import com.wp3.design.PaddingView;
import com.wp3.features.collections.Collection;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentHomeCategoriesBinding;
import com.wp3.screens.home.collections.CollectionWallpaperFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class CollectionListObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final CollectionWallpaperFragment fragment;

    public CollectionListObserver(CollectionWallpaperFragment collectionWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = collectionWallpaperFragment;
    }

    /**
     * Each call yields a new instance, so one list is never shared between two runs.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectionListObserver collectionListObserver = new CollectionListObserver(this.fragment, continuation);
        collectionListObserver.items = obj;
        return collectionListObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectionListObserver collectionListObserver = (CollectionListObserver) create(obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        collectionListObserver.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        int defaultType = CollectionWallpaperFragment.defaultType;
        CollectionWallpaperFragment collectionWallpaperFragment = this.fragment;
        FragmentHomeCategoriesBinding fragmentHomeCategoriesBinding = (FragmentHomeCategoriesBinding) collectionWallpaperFragment.getBinding();
        // When the fragment has no binding, or the binding's EpoxyRecyclerView is null, the list
        // is dropped and nothing is redrawn.
        if (fragmentHomeCategoriesBinding != null) {
            EpoxyRecyclerView epoxyRecyclerView = fragmentHomeCategoriesBinding.exopyContainer;
            if (epoxyRecyclerView != null) {
                epoxyRecyclerView.withModels(controller -> {
                    // A 15 dp padding row, the double-wallpaper row, then the collections.
                    controller.add(new PaddingView(ViewActionsKt.dpToPx(15.0f), 0f));
                    controller.add(new EpoxyClickCallback(0, new CategoryHeaderCallback(collectionWallpaperFragment, 0)));
                    // For example, 10 collections put ad rows after indices 0 and 8. That gives 12
                    // rows between the double-wallpaper row and the upload row.
                    for (int index = 0; index < list.size(); index++) {
                        Collection collection = (Collection) list.get(index);
                        controller.add(new CollectionItemCallback(collection, new CollectionClickCallback(collectionWallpaperFragment, collection, 0)));
                        // An inline ad after every eighth collection, starting with the first.
                        if (index % 8 == 0) {
                            int margin = (int) ViewActionsKt.dpToPx(15.0f);
                            // Each ad row gets the index of the collection it follows and a Margin
                            // built from 15 dp in pixels.
                            controller.add(new SpacerModel("scCategory_INLINE_ItemList", index, CompactAdLayout.INSTANCE, true, new Margin(margin, 0, margin, margin)));
                        }
                    }
                    // Five placeholder rows while no collections are loaded.
                    if (list.isEmpty()) {
                        for (int index = 0; index < 5; index++) {
                            controller.add(new EmptyItemCallback(0));
                        }
                    }
                    // The upload row is always last.
                    controller.add(new EpoxyClickCallback(1, new CategoryHeaderCallback(collectionWallpaperFragment, 1)));
                    return Unit.INSTANCE;
                });
            }
        }
        return Unit.INSTANCE;
    }
}
