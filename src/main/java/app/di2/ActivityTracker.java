package app.di2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import checks.NullSafetyChecks;

import com.wp3.MainActivity;
import com.wp3.MainApplication;

/**
 * Keeps the application's stored MainActivity in step with that activity's creation and
 * destruction. Other activity types are ignored.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
        if (activity instanceof MainActivity) {
            MainActivityDelegates delegates = MainApplication.delegates;
            MainActivity activity1 = (MainActivity) activity;
            delegates.getClass();
            // A newly created MainActivity replaces any instance already stored.
            MainApplication.activityDelegate.setValue(activity1, MainActivityDelegates.properties[0]);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
        if (activity instanceof MainActivity) {
            MainApplication.delegates.getClass();
            // No instance is compared here, so destroying any MainActivity sets the stored
            // reference to null.
            MainApplication.activityDelegate.setValue(null, MainActivityDelegates.properties[0]);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The remaining callbacks only check their parameters; a null argument throws.
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
        NullSafetyChecks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullSafetyChecks.checkNotNullParameter(activity, "activity");
    }
}
