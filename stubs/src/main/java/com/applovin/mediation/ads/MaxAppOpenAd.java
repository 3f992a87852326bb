// Stand-in for the AppLovin SDK's MaxAppOpenAd.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends MaxFullscreenAd {
    private static java.lang.ref.WeakReference<android.app.Activity> resumed = new java.lang.ref.WeakReference<>(null);
    private static boolean tracking;

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.APP_OPEN);
        if (context instanceof android.app.Activity) resumed = new java.lang.ref.WeakReference<>((android.app.Activity) context);
        track(context.getApplicationContext());
    }

    private static synchronized void track(Context app) {
        if (tracking || !(app instanceof android.app.Application)) return;
        tracking = true;
        ((android.app.Application) app).registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {}
            @Override public void onActivityStarted(android.app.Activity a) {}
            @Override public void onActivityResumed(android.app.Activity a) { resumed = new java.lang.ref.WeakReference<>(a); }
            @Override public void onActivityPaused(android.app.Activity a) {}
            @Override public void onActivityStopped(android.app.Activity a) {}
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
            @Override public void onActivityDestroyed(android.app.Activity a) {}
        });
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /** Shows over the last resumed activity, as the SDK does; with none, the display fails (no activity). */
    public void showAd() {
        android.app.Activity activity = resumed.get();
        if (activity != null) showAd(activity);
        else if (listener != null) listener.onAdDisplayFailed(ad, new com.applovin.mediation.MaxError() {
            @Override public int getCode() { return -5601; }
            @Override public String getMessage() { return "No Activity"; }
        });
    }
}
