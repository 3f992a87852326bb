/*
 * Flow step that receives each new category list and passes it to the home view model. create
 * stores the list in categories and invoke runs the body immediately. invokeSuspend then launches
 * a CategoriesPublishCoroutine in the view model's scope on the IO dispatcher, so the write to
 * categoriesFlow happens there and not in this coroutine.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CategoriesUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object categories;
    public final HomeWallpaperFragment fragment;

    public CategoriesUpdateCoroutine(HomeWallpaperFragment homeWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CategoriesUpdateCoroutine categoriesUpdateCoroutine = new CategoriesUpdateCoroutine(this.fragment, continuation);
        // The list arrives as create's first argument and stays untyped until invokeSuspend casts
        // it back to List.
        categoriesUpdateCoroutine.categories = obj;
        return categoriesUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CategoriesUpdateCoroutine categoriesUpdateCoroutine = (CategoriesUpdateCoroutine) create((List) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        categoriesUpdateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List categories = (List) this.categories;
        HomeViewModel viewModel = this.fragment.getViewModel();
        // A null list fails here, naming "categories", before anything is launched.
        Intrinsics.checkNotNullParameter(categories, "categories");
        // launch returns at once; the write runs later and is cancelled along with the view
        // model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CategoriesPublishCoroutine(viewModel, categories, null));
        return Unit.INSTANCE;
    }
}
