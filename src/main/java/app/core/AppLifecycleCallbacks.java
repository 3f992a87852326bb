/*
 * Receives activity lifecycle, application start, ad placement, ad session and error callbacks
 * through one shared instance, and holds no state of its own. Most callbacks pass their arguments
 * unchanged to a static method on Xb.a_2, each callback to a different one. Six only hand their
 * argument to z6.c_2.l, and onSessionIdle, onWarningIgnored and onStateChanged do nothing.
 * onActivityCreated is the one callback with its own logic: on Android 13 and later it may launch
 * the notification permission request for the created activity.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import app.ads.AdsApplication;
import app.ads.placement.PlacementRequest;
import app.observers.ErrorListener;
import app.observers.PluginManager;
import app.wallpaper.listeners.AdSession;

public final class AppLifecycleCallbacks implements ErrorListener {
    /**
     * The single instance to register; the class has no fields, so sharing it across activities
     * and sessions carries nothing between calls.
     */
    public static final AppLifecycleCallbacks INSTANCE = new AppLifecycleCallbacks();

    @Override // app.observers.ErrorListener
    public void onActivityBound(Activity activity, o_2 lifecycle) {
        // The bound lifecycle travels with the activity, so Xb.a_2.r receives both.
        Xb.a_2.r(activity, lifecycle);
    }

    @Override // app.observers.ErrorListener
    public void onActivityDestroyed(Activity activity) {
        Xb.a_2.q(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPaused(Activity activity) {
        Xb.a_2.s(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        Xb.a_2.t(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostDestroyed(Activity activity) {
        Xb.a_2.u(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostPaused(Activity activity) {
        Xb.a_2.v(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostResumed(Activity activity) {
        // Unlike the other post-phase hooks, post-resume does not reach Xb.a_2; it only passes the
        // activity to z6.c_2.l.
        z6.c_2.l(activity, "activity");
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        Xb.a_2.w(activity, outState);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostStarted(Activity activity) {
        Xb.a_2.x(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPostStopped(Activity activity) {
        Xb.a_2.y(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        Xb.a_2.z(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreDestroyed(Activity activity) {
        Xb.a_2.A(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPrePaused(Activity activity) {
        Xb.a_2.B(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreResumed(Activity activity) {
        Xb.a_2.C(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        Xb.a_2.D(activity, outState);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreStarted(Activity activity) {
        Xb.a_2.E(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityPreStopped(Activity activity) {
        Xb.a_2.F(activity);
    }

    @Override // app.observers.ErrorListener
    public void onActivityResumed(Activity activity) {
        // The plain resumed, started and stopped callbacks do not forward to Xb.a_2, while their
        // pre-phase variants, and their post-phase variants except post-resume, do.
        z6.c_2.l(activity, "activity");
    }

    @Override // app.observers.ErrorListener
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Xb.a_2.G(activity, outState);
    }

    @Override // app.observers.ErrorListener
    public void onActivityStarted(Activity activity) {
        z6.c_2.l(activity, "activity");
    }

    @Override // app.observers.ErrorListener
    public void onActivityStopped(Activity activity) {
        z6.c_2.l(activity, "activity");
    }

    @Override // app.observers.ErrorListener
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A permission check result other than 0 (PackageManager.PERMISSION_GRANTED) counts as not
        // granted; SDK 33 is the first level where POST_NOTIFICATIONS is a runtime permission.
        z6.c_2.l(activity, "activity");
        // Ask for the notification permission on Android 13+ when it is neither granted nor needing a rationale
        if (Build.VERSION.SDK_INT >= 33 && H.b_2.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0 && !G.d_2.a(activity, "android.permission.POST_NOTIFICATIONS")) {
            // Only an activity of type f.c_2 can register for the result here; any other activity
            // is skipped and no request is made.
            f.c_2 hostActivity = activity instanceof f.c_2 ? (f.c_2) activity : null;
            if (hostActivity != null) {
                // Registration and launch happen together inside onActivityCreated, before the
                // activity starts. Each new creation of an activity, including a recreation,
                // repeats the checks above and may launch the request again.
                hostActivity.registerForActivityResult(new g.c_2(0), new Q.h_2(1)).a("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override // app.observers.ErrorListener
    public void onApplicationCreated(Application application) {
        z6.c_2.l(application, "application");
    }

    @Override // app.observers.ErrorListener
    public void onAppReady(AdsApplication adsApplication, PluginManager pluginManager) {
        // The ads application and its plugin manager go together to Xb.a_2.S.
        Xb.a_2.S(adsApplication, pluginManager);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementAttached(PlacementRequest request, AdSession adSession) {
        // Each placement callback below forwards the request and its session together to its own
        // Xb.a_2 method, without filtering or changing them.
        Xb.a_2.P(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementClicked(PlacementRequest request, AdSession adSession) {
        Xb.a_2.Q(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementCompleted(PlacementRequest request, AdSession adSession) {
        Xb.a_2.N(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementDetached(PlacementRequest request, AdSession adSession) {
        Xb.a_2.J(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementShown(PlacementRequest request, AdSession adSession) {
        Xb.a_2.I(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onPlacementUpdated(PlacementRequest request, AdSession adSession) {
        Xb.a_2.L(request, adSession);
    }

    @Override // app.observers.ErrorListener
    public void onSessionClosed(AdSession session) {
        // Session callbacks forward only the session; opened and idle are the two that do not
        // reach Xb.a_2.
        Xb.a_2.H(session);
    }

    @Override // app.observers.ErrorListener
    public void onSessionDestroyed(AdSession adSession) {
        Xb.a_2.K(adSession);
    }

    @Override // app.observers.ErrorListener
    public void onSessionIdle(AdSession adSession) {
    }

    @Override // app.observers.ErrorListener
    public void onSessionOpened(AdSession session) {
        z6.c_2.l(session, "session");
    }

    @Override // app.observers.ErrorListener
    public void onSessionResumed(AdSession adSession) {
        Xb.a_2.O(adSession);
    }

    @Override // app.observers.ErrorListener
    public void onSessionStopped(AdSession adSession) {
        Xb.a_2.M(adSession);
    }

    @Override // app.observers.ErrorListener
    public void onErrorReported(String message, Throwable cause, Bundle eventData) {
        // Only the message and event data are forwarded; the Throwable cause is not passed on, so
        // its stack is not reported through this path.
        Xb.a_2.R(message, eventData);
    }

    /**
     * Warnings are dropped entirely, unlike reported errors.
     */
    @Override // app.observers.ErrorListener
    public void onWarningIgnored(String message, Throwable cause, Bundle eventData) {
    }

    /**
     * State changes from a lifecycle source are received but ignored.
     */
    @Override // app.observers.ErrorListener
    public void onStateChanged(z_2 source, o_2 event) {
    }
}
