package app.home;

import androidx.lifecycle.h0_2;
import checks.NullSafetyChecks;
import com.wp3.screens.home.HomeWallpaperFragment;
import continuation.Continuation;
import dispatch.DispatcherHolder;
import functions.SuspendFunction2;
import java.util.List;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import launch.CoroutineLauncher;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Receives a category list and republishes it to the view model on the background dispatcher.
 */
public final class CategoriesUpdateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public Object categories;
    public final HomeWallpaperFragment fragment;

    public CategoriesUpdateCoroutine(HomeWallpaperFragment homeWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CategoriesUpdateCoroutine categoriesUpdateCoroutine = new CategoriesUpdateCoroutine(this.fragment, continuation);
        // The list is stored as the lambda's first argument so invokeSuspend can read it.
        categoriesUpdateCoroutine.categories = obj;
        return categoriesUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CategoriesUpdateCoroutine categoriesUpdateCoroutine = (CategoriesUpdateCoroutine) create((List) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        categoriesUpdateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        List categories = (List) this.categories;
        HomeViewModel viewModel = this.fragment.getViewModel();
        // A null list throws here, before any launch happens.
        NullSafetyChecks.checkNotNullParameter(categories, "categories");
        // Publishing runs in the view model's scope, so it is cancelled with the view model, not
        // with this coroutine.
        CoroutineLauncher.launch(h0_2.f(viewModel), DispatcherHolder.background, null, new CategoriesPublishCoroutine(viewModel, categories, null), 2);
        return CoroutineUnit.INSTANCE;
    }
}
