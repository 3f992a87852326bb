/*
 * Declares the callbacks a module receives: attachment and app start, ad placement events, ad
 * session stages, logged events and errors, and both activity and process lifecycle changes.
 * Because every method has an empty default, including the ActivityLifecycleCallbacks methods the
 * platform declares abstract, an implementation overrides only the callbacks it needs and can
 * still be registered as an activity lifecycle callback or as a lifecycle observer.
 */
package app.observers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdsApplication;
import app.ads.placement.PlacementRequest;
import app.wallpaper.listeners.AdSession;

/**
 * A module of PluginManager: ObserverDispatcher hands it every activity lifecycle callback, the
 * process lifecycle, the ad placement and ad session callbacks, and the app's logged events. Every
 * method does nothing unless a module overrides it.
 */
public interface ErrorListener extends Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    default void onHandlerAttached(AdsApplication app, PluginManager handler) {
    }

    default void onAppInitialized(Application application) {
    }

    /**
     * The six placement callbacks share one shape, each passing the placement request together
     * with the AdSession it belongs to.
     */
    default void onPlacementLoaded(PlacementRequest placement, AdSession session) {
    }

    default void onPlacementShown(PlacementRequest placement, AdSession session) {
    }

    default void onPlacementClicked(PlacementRequest placement, AdSession session) {
    }

    default void onPlacementDismissed(PlacementRequest placement, AdSession session) {
    }

    default void onPlacementError(PlacementRequest placement, AdSession session) {
    }

    default void onPlacementImpression(PlacementRequest placement, AdSession session) {
    }

    /**
     * Session callbacks take only the session; they are declared in the order of its stages, from
     * creation through prepare, resume, pause and close to destroy.
     */
    default void onSessionCreated(AdSession session) {
    }

    default void onSessionPrepared(AdSession session) {
    }

    default void onSessionResumed(AdSession session) {
    }

    default void onSessionPaused(AdSession session) {
    }

    default void onSessionClosed(AdSession session) {
    }

    default void onSessionDestroyed(AdSession session) {
    }

    /**
     * recordEvent and onLogged share the shape text, throwable and Bundle of extra values.
     */
    default void recordEvent(String eventName, Throwable throwable, Bundle bundle) {
    }

    default void onLogged(String message, Throwable error, Bundle bundle) {
    }

    /** The lifecycle event that an activity callback stands for. */
    default void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
    }

    /**
     * Comes from LifecycleEventObserver; a module registered on the process lifecycle hears its
     * events here.
     */
    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }

    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
