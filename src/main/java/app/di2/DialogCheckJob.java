package app.di2;

import kotlin.ResultKt;

import androidx.fragment.app.FragmentManager;

import app.core.FragmentExtensionsKt;
import app.core.NetworkChecker;
import app.core.AppState;
import app.dialog.NoInternetDialog;

import kotlin.jvm.internal.Intrinsics;

import com.wp3.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Runs once per AppState emission. The emitted value is not read; availability is checked
 * again directly on the activity.
 */
public final class DialogCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DialogCheckJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DialogCheckJob(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument must be an AppState, or the cast throws ClassCastException.
        DialogCheckJob job = (DialogCheckJob) create((AppState) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MainActivity activity1 = activity;
        activity1.getViewModel().connectionMonitor.getClass();
        // Show the dialog while offline and dismiss it once the connection is back.
        if (!NetworkChecker.isNetworkAvailable(activity1)) {
            activity1.showDialog(new NoInternetDialog());
        } else {
            // The dialog is found by the simple class name of NoInternetDialog, so renaming that
            // class changes the name looked up here.
            FragmentManager supportFragmentManager = activity1.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            FragmentExtensionsKt.dismissDialogSafely(supportFragmentManager, NoInternetDialog.class.getSimpleName());
        }
        return Unit.INSTANCE;
    }
}
