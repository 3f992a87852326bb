/*
 * Forwards the ad-session, activity-lifecycle and event callbacks it receives as an ErrorListener
 * to the matching static methods of ListenerDefaults, and holds no state of its own. Ad callbacks
 * pass the PlacementRequest and AdSession through as received. Activity callbacks pass the
 * Activity, and the save-instance-state ones pass the Bundle too. Several callbacks do nothing,
 * among them session created and prepared, activity created, started, stopped, resumed and
 * post-resumed, app initialized, logged and state changed. Attaching a handler replaces every
 * planted Timber tree with a single RemoteDebugTree, so later Timber output is routed through that
 * tree.
 */
package app.analytics;

import app.ads.AdsApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import defaults.ListenerDefaults;

import app.observers.ErrorListener;
import app.observers.PluginManager;

import app.ads.placement.PlacementRequest;

import app.wallpaper.listeners.AdSession;

import timber.log.Timber;

public final class AnalyticsSessionListener implements ErrorListener {
    @Override
    public final void onPlacementClicked(PlacementRequest request, AdSession adSession) {
        // Placement callbacks map to ad-named methods, so clicked goes to onAdClicked, impression
        // to onAdImpression and loaded to onAdLoaded.
        ListenerDefaults.onAdClicked(request, adSession);
    }

    @Override
    public final void onSessionClosed(AdSession adSession) {
        ListenerDefaults.onAdClosed(adSession);
    }

    public final void onAdCompleted(PlacementRequest request, AdSession adSession) {
        ListenerDefaults.onAdCompleted(request, adSession);
    }

    /**
     * Creating or preparing a session forwards nothing, while closing and destroying a session are
     * both forwarded.
     */
    @Override
    public final void onSessionCreated(AdSession adSession) {
    }

    @Override
    public final void onSessionDestroyed(AdSession adSession) {
        ListenerDefaults.onAdDestroyed(adSession);
    }

    public final void onAdDismissed(AdSession adSession) {
        ListenerDefaults.onAdDismissed(adSession);
    }

    @Override
    public final void onPlacementImpression(PlacementRequest request, AdSession adSession) {
        ListenerDefaults.onAdImpression(request, adSession);
    }

    @Override
    public final void onPlacementLoaded(PlacementRequest request, AdSession adSession) {
        ListenerDefaults.onAdLoaded(request, adSession);
    }

    public final void onAdReady(AdSession adSession) {
        ListenerDefaults.onAdReady(adSession);
    }

    public final void onAdRequested(PlacementRequest request, AdSession adSession) {
        ListenerDefaults.onAdRequested(request, adSession);
    }

    public final void onAdRewarded(PlacementRequest request, AdSession adSession) {
        ListenerDefaults.onAdRewarded(request, adSession);
    }

    @Override
    public final void recordEvent(String str, Throwable th, Bundle bundle) {
        // The Throwable is not passed on, so only the event name and Bundle reach
        // ListenerDefaults.onEvent.
        ListenerDefaults.onEvent(str, bundle);
    }

    /**
     * Creation itself is ignored and only the pre- and post-created callbacks forward. Neither of
     * them passes on the creation Bundle.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ListenerDefaults.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ListenerDefaults.onActivityPaused(activity);
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        ListenerDefaults.onActivityPostCreated(activity);
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        ListenerDefaults.onActivityPostDestroyed(activity);
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        ListenerDefaults.onActivityPostPaused(activity);
    }

    /**
     * Unlike the pre-resumed callback, post-resumed forwards nothing, and so does plain resumed.
     */
    @Override
    public final void onActivityPostResumed(Activity activity) {
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        ListenerDefaults.onActivityPostSaveInstanceState(activity, bundle);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        ListenerDefaults.onActivityPostStarted(activity);
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        ListenerDefaults.onActivityPostStopped(activity);
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        ListenerDefaults.onActivityPreCreated(activity);
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        ListenerDefaults.onActivityPreDestroyed(activity);
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        ListenerDefaults.onActivityPrePaused(activity);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        ListenerDefaults.onActivityPreResumed(activity);
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        // All three save-instance-state callbacks forward both the Activity and the Bundle, unlike
        // the created callbacks, which drop their Bundle.
        ListenerDefaults.onActivityPreSaveInstanceState(activity, bundle);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        ListenerDefaults.onActivityPreStarted(activity);
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        ListenerDefaults.onActivityPreStopped(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ListenerDefaults.onActivitySaveInstanceState(activity, bundle);
    }

    /**
     * Started and stopped forward nothing themselves, and their pre- and post- variants carry
     * those transitions instead.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
        // Lifecycle events that arrive here with an Activity are forwarded as state changes.
        // Events that arrive through onStateChanged with a LifecycleOwner are dropped.
        ListenerDefaults.onActivityStateChanged(activity, event);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onAppInitialized(Application application) {
    }

    @Override
    public final void onHandlerAttached(AdsApplication adsApplication, PluginManager pluginManager) {
        // The AdsApplication and PluginManager arguments are unused, and attaching only serves as
        // the moment logging is rerouted.
        plantRemoteTree();
    }

    public final void plantRemoteTree() {
        // Uprooting first means that right after this call the only planted tree is the new
        // RemoteDebugTree, so repeated calls do not pile up duplicate trees and duplicate log
        // lines.
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new RemoteDebugTree());
    }

    /**
     * The tag, Throwable and Bundle given here are all ignored.
     */
    @Override
    public final void onLogged(String tag, Throwable t, Bundle bundle) {
    }

    @Override
    public final void onSessionPrepared(AdSession adSession) {
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
