package app.di2;

import results.ResultUtil;

import androidx.lifecycle.h0_2;

import com.wp3.MainActivity;

import continuations.Continuation;
import P9.SuspendLambda;
import dispatching.CoroutineScope;
import dispatching.DispatcherHolder;
import functions.SuspendFunction2;
import intrinsics.CoroutineState;
import launching.CoroutineLauncher;
import scheduling.Dispatcher;
import scopes.CloseableScope;
import units.CoroutineUnit;

/**
 * Starts the categories, trending, collections and tags loaders, each as a separate launch in the
 * view model's scope.
 */
public final class ObserverLaunchJob extends SuspendLambda implements SuspendFunction2 {
    public final MainActivity activity;

    public ObserverLaunchJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ObserverLaunchJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ObserverLaunchJob job = (ObserverLaunchJob) create((CoroutineScope) scope, (Continuation) completion);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        BrowseViewModel viewModel = activity.getViewModel();
        // Only the first launch uses this local; the other three call h0_2.f again.
        CloseableScope lifecycleScope = h0_2.f(viewModel);
        Dispatcher dispatcher = DispatcherHolder.dispatcher;
        // Start the four loaders in the view model's scope on the same dispatcher.
        CoroutineLauncher.launch(lifecycleScope, dispatcher, null, new CategoriesLoader(viewModel, null), 2);
        CoroutineLauncher.launch(h0_2.f(viewModel), dispatcher, null, new TrendingWallpapersLoader(viewModel, null), 2);
        CoroutineLauncher.launch(h0_2.f(viewModel), dispatcher, null, new CollectionsLoader(viewModel, null), 2);
        CoroutineLauncher.launch(h0_2.f(viewModel), dispatcher, null, new TagsLoader(viewModel, null), 2);
        return CoroutineUnit.INSTANCE;
    }
}
