package app.home;

import continuation.Continuation;
import dispatch.LaunchScope;
import functions.SuspendFunction2;
import java.util.List;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Writes a category list into the view model's category flow; it never suspends.
 */
public final class CategoriesPublishCoroutine extends SuspendLambda implements SuspendFunction2 {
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
        CategoriesPublishCoroutine categoriesPublishCoroutine = (CategoriesPublishCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        categoriesPublishCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        // Setting the flow feeds the combined UI state, so the combined state changes with it.
        this.viewModel.categoriesFlow.setValue(this.categories);
        return CoroutineUnit.INSTANCE;
    }
}
