/*
 * Follows each emitted UiState in the main screen's bottom area: the bottom bar is forced hidden,
 * and the bottom inline container takes the state's bottomNavVisibility. invoke creates a copy
 * that carries the emitted value and runs invokeSuspend at once; nothing here suspends.
 */
package app.di2;

import kotlin.ResultKt;

import com.wp3.MainActivity;
import com.wp3.databinding.ActivityMainBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class BottomBarVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final MainActivity activity;

    public BottomBarVisibilityJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BottomBarVisibilityJob job = new BottomBarVisibilityJob(activity, completion);
        job.state = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a UiState fails this cast with ClassCastException before any view is
        // touched.
        BottomBarVisibilityJob job = (BottomBarVisibilityJob) create((UiState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiState uiState = (UiState) state;
        int index = MainActivity.classInitMarker;
        // The 8 set on the bottom bar below is View.GONE, so the bar is hidden on every emission,
        // even when bottomNavVisibility is 0 (VISIBLE).
        MainActivityBase activityBase = activity;
        // The bottom bar stays hidden; only the inline container follows the state.
        ((ActivityMainBinding) activityBase.getBinding()).bottomBar.setVisibility(8);
        ((ActivityMainBinding) activityBase.getBinding()).bottomInlineContainer.setVisibility(uiState.bottomNavVisibility);
        return Unit.INSTANCE;
    }
}
