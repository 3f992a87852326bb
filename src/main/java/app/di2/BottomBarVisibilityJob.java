package app.di2;

import results.ResultUtil;

import com.wp3.MainActivity;
import com.wp3.databinding.ActivityMainBinding;

import continuations.Continuation;
import P9.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.CoroutineState;
import units.CoroutineUnit;

/**
 * Applies each emitted UiState to the bottom of the main layout.
 */
public final class BottomBarVisibilityJob extends SuspendLambda implements SuspendFunction2 {
    public Object state;
    public final MainActivity activity;

    public BottomBarVisibilityJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BottomBarVisibilityJob job = new BottomBarVisibilityJob(activity, completion);
        // create keeps the emitted value, and invokeSuspend reads it from state. invoke must pass
        // a UiState, or its cast throws.
        job.state = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        BottomBarVisibilityJob job = (BottomBarVisibilityJob) create((UiState) value, (Continuation) completion);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        UiState uiState = (UiState) state;
        int index = MainActivity.classInitMarker;
        // uiState.visibility goes straight to setVisibility, so it must be a View visibility
        // constant. The fixed 8 is View.GONE, so the bar takes no layout space.
        MainActivityBase activityBase = activity;
        // The bottom bar stays hidden; only the inline container follows the state.
        ((ActivityMainBinding) activityBase.getBinding()).bottomBar.setVisibility(8);
        ((ActivityMainBinding) activityBase.getBinding()).bottomInlineContainer.setVisibility(uiState.visibility);
        return CoroutineUnit.INSTANCE;
    }
}
