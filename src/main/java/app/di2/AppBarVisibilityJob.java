package app.di2;

import results.ResultUtil;

import android.view.View;

import app.ads.AdManager;

import com.wp3.MainActivity;
import com.wp3.databinding.ActivityMainBinding;

import continuations.Continuation;
import P9.SuspendLambda;
import functions.SuspendFunction2;
import intrinsics.CoroutineState;
import logging.LogRegistry;
import units.CoroutineUnit;

/**
 * Copies the UiState visibility to the app bar and the top inline container, and logs when the bar
 * turns visible.
 */
public final class AppBarVisibilityJob extends SuspendLambda implements SuspendFunction2 {
    public Object state;
    public final MainActivity activity;

    public AppBarVisibilityJob(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppBarVisibilityJob job = new AppBarVisibilityJob(activity, completion);
        job.state = value;
        return job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        AppBarVisibilityJob job = (AppBarVisibilityJob) create((UiState) value, (Continuation) completion);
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
        MainActivityBase activityBase = activity;
        // Reading the current visibility before setVisibility is what detects a change. Setting it
        // first would make the two values always equal, and nothing would be logged.
        int visibility = ((ActivityMainBinding) activityBase.getBinding()).appBar.getVisibility();
        // 0 is View.VISIBLE. Going from 8 to 0 logs, a repeated 0 does not, and a change to 4 or 8
        // does not.
        int targetVisibility = uiState.visibility;
        // Report only when the app bar changes to visible.
        if (visibility != targetVisibility && targetVisibility == 0) {
            AdManager.instance.getClass();
            LogRegistry.log("scMain", null, 6);
        }
        View appBar = ((ActivityMainBinding) activityBase.getBinding()).appBar;
        int newVisibility = uiState.visibility;
        // Both views take the same value, so the top container always matches the app bar.
        appBar.setVisibility(newVisibility);
        ((ActivityMainBinding) activityBase.getBinding()).topInlineContainer.setVisibility(newVisibility);
        return CoroutineUnit.INSTANCE;
    }
}
