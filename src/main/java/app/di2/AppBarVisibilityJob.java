/*
 * Applies the bottomNavVisibility of each emitted UiState to the main screen's app bar and top
 * inline container, and records an analytics event when the app bar turns visible. invoke uses
 * create to build a fresh job holding the emitted state, then runs invokeSuspend synchronously,
 * and that never suspends. The activity binding is read on every step, so the activity's views
 * must exist when a state arrives.
 */
package app.di2;

import kotlin.ResultKt;

import android.view.View;

import app.ads.HakiAdManager;

import com.wp3.MainActivity;
import com.wp3.databinding.ActivityMainBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.analytics.LogRegistry;
import kotlin.Unit;

public final class AppBarVisibilityJob extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The emitted value must be a UiState or this cast throws; create stores it in state, and
        // invokeSuspend reads it back.
        AppBarVisibilityJob job = (AppBarVisibilityJob) create((UiState) value, (Continuation) completion);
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
        MainActivityBase activityBase = activity;
        // The old visibility is read before anything is set, so the check compares against what
        // was shown before this emission: 8 (GONE) to 0 (VISIBLE) records the event, while 0 to 0
        // or 0 to 8 does not.
        int visibility = ((ActivityMainBinding) activityBase.getBinding()).appBar.getVisibility();
        int targetVisibility = uiState.bottomNavVisibility;
        // Report only when the app bar changes to visible.
        if (visibility != targetVisibility && targetVisibility == 0) {
            HakiAdManager.INSTANCE.getClass();
            LogRegistry.record("scMain", null, 6);
        }
        View appBar = ((ActivityMainBinding) activityBase.getBinding()).appBar;
        int newVisibility = uiState.bottomNavVisibility;
        appBar.setVisibility(newVisibility);
        ((ActivityMainBinding) activityBase.getBinding()).topInlineContainer.setVisibility(newVisibility);
        return Unit.INSTANCE;
    }
}
