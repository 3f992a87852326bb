package app.di2;

import results.ResultUtil;

import app.core.NetworkChecker;
import app.dialog.NoInternetDialog;

import checks.NullSafetyChecks;

import com.wp3.MainActivity;
import com.wp3.MainApplication;

import continuations.Continuation;
import P9.SuspendLambda;
import dispatching.CoroutineScope;
import functions.ProviderFunction;
import functions.SuspendFunction2;
import intrinsics.CoroutineState;
import units.CoroutineUnit;

/**
 * Coroutine body that runs the callback only if the network is available at the moment it
 * executes. Otherwise it shows the no-internet dialog and never calls the callback.
 */
public final class InitialCheckJob extends SuspendLambda implements SuspendFunction2 {
    public final MainActivity activity;
    public final ProviderFunction callback;

    public InitialCheckJob(MainActivity activity, ProviderFunction callback, Continuation completion) {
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
        // Each call works on a fresh copy made by create, so one instance can be invoked more than
        // once. It returns unit and never reports suspension.
        InitialCheckJob job = (InitialCheckJob) create((CoroutineScope) scope, (Continuation) completion);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        MainActivity activity1 = activity;
        BrowseViewModel viewModel = activity1.getViewModel();
        MainApplication.delegates.getClass();
        // The application instance must already be set; checkNotNull throws if it is still null.
        MainApplication application = MainApplication.instance;
        NullSafetyChecks.checkNotNull(application);
        viewModel.connectionMonitor.getClass();
        // Continue only when online, otherwise ask the user to reconnect.
        if (NetworkChecker.isNetworkAvailable(application)) {
            callback.invoke();
        } else {
            activity1.showDialog(new NoInternetDialog());
        }
        return CoroutineUnit.INSTANCE;
    }
}
