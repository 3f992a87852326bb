/*
 * Coroutine body that writes a given category list into the home view model's categoriesFlow.
 * CategoriesUpdateCoroutine launches it in the view model's scope on the IO dispatcher. It never
 * suspends: invoke builds a fresh instance through create and runs invokeSuspend at once,
 * returning Unit.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CategoriesPublishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final List categories;

    public CategoriesPublishCoroutine(HomeViewModel homeViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.categories = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoriesPublishCoroutine(this.viewModel, this.categories, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CategoriesPublishCoroutine categoriesPublishCoroutine = (CategoriesPublishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        categoriesPublishCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Setting the state flow makes combinedState emit a new UiState with these categories; a
        // MutableStateFlow skips a value equal to the current one, so an unchanged list causes no
        // emission.
        this.viewModel.categoriesFlow.setValue(this.categories);
        return Unit.INSTANCE;
    }
}
