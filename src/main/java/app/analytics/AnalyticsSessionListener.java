package app.analytics;

import app.ads.AdsApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.observers.ErrorListener;
import app.observers.PluginManager;

import app.ads.placement.PlacementRequest;

import app.wallpaper.listeners.AdSession;

import timber.log.Timber;

/**
 * Leaves the ad and activity callbacks to ErrorListener's empty defaults; its own work is planting
 * the remote debug tree when the plugin attaches.
 */
public final class AnalyticsSessionListener implements ErrorListener {
    @Override
    public final void onPlacementClicked(PlacementRequest request, AdSession adSession) {
    }

    @Override
    public final void onSessionClosed(AdSession adSession) {
    }

    public final void onAdCompleted(PlacementRequest request, AdSession adSession) {
    }

    @Override
    public final void onSessionCreated(AdSession adSession) {
    }

    @Override
    public final void onSessionDestroyed(AdSession adSession) {
    }

    public final void onAdDismissed(AdSession adSession) {
    }

    @Override
    public final void onPlacementImpression(PlacementRequest request, AdSession adSession) {
    }

    @Override
    public final void onPlacementLoaded(PlacementRequest request, AdSession adSession) {
    }

    public final void onAdReady(AdSession adSession) {
    }

    public final void onAdRequested(PlacementRequest request, AdSession adSession) {
    }

    public final void onAdRewarded(PlacementRequest request, AdSession adSession) {
    }

    @Override
    public final void recordEvent(String str, Throwable th, Bundle bundle) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onAppInitialized(Application application) {
    }

    /**
     * Each attach replaces every planted tree, so repeated attaches leave exactly one
     * RemoteDebugTree.
     */
    @Override
    public final void onHandlerAttached(AdsApplication adsApplication, PluginManager pluginManager) {
        plantRemoteTree();
    }

    public final void plantRemoteTree() {
        // Without uprooting, earlier trees, an earlier RemoteDebugTree included, would keep
        // receiving every log and duplicate each line.
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new RemoteDebugTree());
    }

    /**
     * Logged errors are not forwarded anywhere from this listener.
     */
    @Override
    public final void onLogged(String tag, Throwable t, Bundle bundle) {
    }

    @Override
    public final void onSessionPrepared(AdSession adSession) {
    }

    /**
     * Ignores process lifecycle changes; activity events arrive through onActivityStateChanged
     * instead.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
