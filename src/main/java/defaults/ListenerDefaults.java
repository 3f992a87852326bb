/*
 * Supplies empty static bodies for the ad callbacks, a named-event callback and the activity
 * lifecycle callbacks. An implementer that forwards a callback to one of these gets no behaviour
 * and no side effects.
 */
package defaults;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.ads.placement.PlacementRequest;
import app.wallpaper.listeners.AdSession;

/**
 * The default bodies of the module callbacks (app.observers.ErrorListener), for implementers that
 * hand a callback on to its default: each does nothing.
 */
public final class ListenerDefaults {
    /**
     * The private constructor leaves only the static methods to call; no instance is ever created.
     */
    private ListenerDefaults() {
    }

    /**
     * Ad callbacks that carry a PlacementRequest also get the session. Closed, destroyed,
     * dismissed and ready get only the session.
     */
    public static void onAdClicked(PlacementRequest request, AdSession session) {
    }

    public static void onAdClosed(AdSession session) {
    }

    public static void onAdCompleted(PlacementRequest request, AdSession session) {
    }

    public static void onAdDestroyed(AdSession session) {
    }

    public static void onAdDismissed(AdSession session) {
    }

    public static void onAdImpression(PlacementRequest request, AdSession session) {
    }

    public static void onAdLoaded(PlacementRequest request, AdSession session) {
    }

    public static void onAdReady(AdSession session) {
    }

    public static void onAdRequested(PlacementRequest request, AdSession session) {
    }

    public static void onAdRewarded(PlacementRequest request, AdSession session) {
    }

    /**
     * Both the name and the bundle are ignored, so an event forwarded here is dropped.
     */
    public static void onEvent(String name, Bundle bundle) {
    }

    /**
     * A lifecycle change forwarded here, whatever its Lifecycle.Event, has no effect.
     */
    public static void onActivityStateChanged(Activity activity, Lifecycle.Event event) {
    }

    public static void onActivityDestroyed(Activity activity) {
    }

    public static void onActivityPaused(Activity activity) {
    }

    /**
     * outState is left untouched, so the default adds nothing to the saved instance state.
     */
    public static void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The Pre and Post pairs from here down bracket each lifecycle step, and none of them touches
     * the activity.
     */
    public static void onActivityPreCreated(Activity activity) {
    }

    public static void onActivityPostCreated(Activity activity) {
    }

    public static void onActivityPreStarted(Activity activity) {
    }

    public static void onActivityPostStarted(Activity activity) {
    }

    public static void onActivityPreResumed(Activity activity) {
    }

    public static void onActivityPrePaused(Activity activity) {
    }

    public static void onActivityPostPaused(Activity activity) {
    }

    public static void onActivityPreStopped(Activity activity) {
    }

    public static void onActivityPostStopped(Activity activity) {
    }

    public static void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
    }

    public static void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
    }

    public static void onActivityPreDestroyed(Activity activity) {
    }

    public static void onActivityPostDestroyed(Activity activity) {
    }
}
