/*
 * Handles the AppUpdateInfo result of an update check in one of two modes chosen at construction.
 * Mode 0 resumes a flow that is already running, or clears the observer's static updateInProgress
 * flag when none is running. Any other mode starts a new flow when an update is available and the
 * allowed-type check passes, then sets updateTriggered and updateInProgress. Exceptions from
 * starting a flow are logged and sent to the crash reporter instead of being thrown.
 */
package app.update;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import crash.CrashReporter;

import inappupdate.AdSession;
import inappupdate.AppUpdateInfo;
import inappupdate.AppUpdateManager;

import android.app.Activity;

public final class AppUpdateCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0 resumes a flow, and any other value starts a new one.
     */
    public final int mode;
    public final AppUpdateEmergencyObserver observer;
    public final AppUpdateManager updateManager;
    public final Activity activity;

    public AppUpdateCallback(AppUpdateEmergencyObserver appUpdateEmergencyObserver, AppUpdateManager appUpdateManager, Activity activity, int i) {
        this.mode = i;
        this.observer = appUpdateEmergencyObserver;
        this.updateManager = appUpdateManager;
        this.activity = activity;
    }

    /**
     * Casts the argument to AppUpdateInfo, so any other type fails with ClassCastException; Unit
     * is returned to meet the Function1 contract.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit coroutineUnit = Unit.INSTANCE;
        switch (i) {
            case 0:
                AppUpdateEmergencyObserver appUpdateEmergencyObserver = this.observer;
                AppUpdateManager appUpdateManager = this.updateManager;
                Activity activity = this.activity;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // Availability 3 is the case this code logs as an update already in progress, so
                // the flow is started again with the same info.
                if (appUpdateInfo.updateAvailability == 3) {
                    appUpdateEmergencyObserver.getLogger().d("Update in progress, resuming...");
                    try {
                        // getClass() throws NullPointerException on a null manager; because it is
                        // inside the try, that exception is caught like any other start failure.
                        appUpdateManager.getClass();
                        AppUpdateManager.startUpdate(appUpdateInfo, activity);
                    } catch (Exception e) {
                        appUpdateEmergencyObserver.getLogger().e(e);
                        CrashReporter.getInstance().report(e);
                    }
                } else {
                    appUpdateEmergencyObserver.getLogger().d("No update in progress");
                    AppUpdateEmergencyObserver.updateInProgress = false;
                }
                return coroutineUnit;
            default:
                AppUpdateEmergencyObserver appUpdateEmergencyObserver2 = this.observer;
                AppUpdateManager appUpdateManager2 = this.updateManager;
                Activity activity2 = this.activity;
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                // Both conditions must hold: availability 2, which is logged as an available
                // update, and a non-null result from isUpdateTypeAllowed for a new AdSession.
                if (appUpdateInfo2.updateAvailability == 2 && appUpdateInfo2.isUpdateTypeAllowed(AdSession.create()) != null) {
                    appUpdateEmergencyObserver2.getLogger().d("Update available, starting immediate update flow...");
                    try {
                        appUpdateManager2.getClass();
                        AppUpdateManager.startUpdate(appUpdateInfo2, activity2);
                        // The flags are set only after startUpdate returns, so if it throws, both
                        // keep their old values.
                        appUpdateEmergencyObserver2.updateTriggered = true;
                        AppUpdateEmergencyObserver.updateInProgress = true;
                        appUpdateEmergencyObserver2.getLogger().d("Immediate update flow started");
                    } catch (Exception e2) {
                        appUpdateEmergencyObserver2.getLogger().e(e2);
                        CrashReporter.getInstance().report(e2);
                    }
                } else {
                    appUpdateEmergencyObserver2.getLogger().d("No update available");
                }
                return coroutineUnit;
        }
    }
}
