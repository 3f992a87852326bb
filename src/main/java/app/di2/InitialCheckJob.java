/*
 * Gates a startup action on connectivity: when run in a coroutine scope, it checks the network
 * through the application context and then either calls the stored callback or shows a
 * NoInternetDialog on the activity. invoke creates a fresh job and runs invokeSuspend
 * synchronously, without suspending. MainApplication.instance must already be set, because it is
 * checked for null before use.
 */
package app.di2;

import kotlin.ResultKt;

import app.core.NetworkChecker;
import app.dialog.NoInternetDialog;

import kotlin.jvm.internal.Intrinsics;

import com.wp3.MainActivity;
import com.wp3.MainApplication;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class InitialCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Function0 callback;

    public InitialCheckJob(MainActivity activity, Function0 callback, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitialCheckJob(activity, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InitialCheckJob job = (InitialCheckJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity activity1 = activity;
        BrowseViewModel viewModel = activity1.getViewModel();
        MainApplication.delegates.getClass();
        // The check uses the application object rather than the activity; checkNotNull throws if
        // the instance was never assigned.
        MainApplication application = MainApplication.instance;
        Intrinsics.checkNotNull(application);
        viewModel.connectionMonitor.getClass();
        // Continue only when online, otherwise ask the user to reconnect.
        if (NetworkChecker.isNetworkAvailable(application)) {
            callback.invoke();
        } else {
            // When offline the callback is dropped: this job neither keeps it nor calls it after
            // showing the dialog.
            activity1.showDialog(new NoInternetDialog());
        }
        return Unit.INSTANCE;
    }
}
