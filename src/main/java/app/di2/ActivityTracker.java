/*
 * Keeps MainApplication's shared delegates pointing at the live MainActivity through Android
 * activity lifecycle callbacks: creating a MainActivity stores it, and destroying one clears the
 * reference to null. Activities of other types are ignored, and the remaining callbacks only check
 * their arguments for null.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.wp3.MainActivity;
import com.wp3.MainApplication;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // checkNotNullParameter throws at once if a null activity is passed, before any type test
        // runs.
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof MainActivity) {
            MainActivityDelegates delegates = MainApplication.delegates;
            MainActivity activity1 = (MainActivity) activity;
            delegates.setMainActivity(activity1);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof MainActivity) {
            // The slot is cleared for any destroyed MainActivity without comparing it to the
            // stored one, so if a second instance is created before the first is destroyed, the
            // slot ends up null.
            MainApplication.delegates.setMainActivity(null);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
