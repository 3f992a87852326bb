/*
 * Starts the browse screen's data loading: it gets the activity's view model and launches four
 * independent loaders (categories, trending wallpapers, collections, tags) in the view model's
 * coroutine scope on the IO dispatcher. invoke creates a fresh job and runs invokeSuspend
 * directly. The job returns as soon as the four launches are issued and waits for none of them.
 */
package app.di2;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import com.wp3.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class ObserverLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The first argument must pass the CoroutineScope cast, yet that scope is never used; the
        // launches below run in the view model's scope instead.
        ObserverLaunchJob job = (ObserverLaunchJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BrowseViewModel viewModel = activity.getViewModel();
        // Only the first launch uses this local; the other three get the scope again.
        CoroutineScope lifecycleScope = ViewModelKt.getViewModelScope(viewModel);
        // Dispatchers.IO keeps the loaders off the main thread, and because all four run in
        // viewModelScope they are cancelled together when the view model is cleared.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Start the four loaders in the view model's scope on the same dispatcher.
        BuildersKt.launch(lifecycleScope, dispatcher, CoroutineStart.DEFAULT, new CategoriesLoader(viewModel));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new TrendingWallpapersLoader(viewModel));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new CollectionsLoader(viewModel));
        // The launch order only fixes the order in which the coroutines start; on IO they can run
        // in parallel and finish in any order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new TagsLoader(viewModel));
        return Unit.INSTANCE;
    }
}
