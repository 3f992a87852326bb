/*
 * Fans out application, activity-lifecycle, ad-placement, ad-session and logging callbacks to
 * every module in PluginManager.modules, passing the same arguments in the collection's iteration
 * order. Most methods first reject null arguments with Intrinsics.checkNotNullParameter, which
 * throws before any module is reached. Six Activity callbacks (created, started, resumed, paused,
 * stopped, destroyed) also call this class's own dispatchLifecycleEvent with the matching
 * Lifecycle.Event before the direct fan-out, so each module gets the generic event first and the
 * specific callback second. Started, resumed and destroyed also update the activity references on
 * PluginManager.INSTANCE before any module is called.
 */
package app.observers;

import app.ads.AdsApplication;
import app.ads.placement.PlacementRequest;
import app.wallpaper.listeners.AdSession;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the same ErrorListener contract as the modules it forwards to, so it can stand in for
 * all of them at once; it keeps no fields, and all shared state lives on PluginManager.
 */
public final class ObserverDispatcher implements ErrorListener {

   /**
    * Unlike most methods here, neither source nor event is null-checked, so nulls are passed
    * straight to each module.
    */
   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      // The result of getClass() is discarded; the call only dereferences INSTANCE, so a null
      // INSTANCE would throw here before iteration starts.
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      // There is no try/catch around the module calls, so an exception from one module leaves this
      // method and the modules after it in iteration order are not called.
      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onStateChanged(source, event);
      }

   }

   @Override
   public void onPlacementLoaded(PlacementRequest placement, AdSession session) {
      // Both placement and session must be non-null; a null for either throws before any module
      // sees the event.
      Intrinsics.checkNotNullParameter(placement, "placement");
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementLoaded(placement, session);
      }

   }

   @Override
   public void onSessionCreated(AdSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionCreated(session);
      }

   }

   @Override
   public void onPlacementShown(PlacementRequest placement, AdSession session) {
      Intrinsics.checkNotNullParameter(placement, "placement");
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementShown(placement, session);
      }

   }

   @Override
   public void onSessionPaused(AdSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionPaused(session);
      }

   }

   @Override
   public void onPlacementClicked(PlacementRequest placement, AdSession session) {
      Intrinsics.checkNotNullParameter(placement, "placement");
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementClicked(placement, session);
      }

   }

   @Override
   public void onSessionDestroyed(AdSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionDestroyed(session);
      }

   }

   @Override
   public void onHandlerAttached(AdsApplication app, PluginManager handler) {
      // Only handler is checked; app is forwarded even when it is null.
      Intrinsics.checkNotNullParameter(handler, "handler");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onHandlerAttached(app, handler);
      }

   }

   @Override
   public void onAppInitialized(Application application) {
      Intrinsics.checkNotNullParameter(application, "application");
      // The flag is set before the fan-out, so every module's onAppInitialized already observes
      // debugEnabled as true; nothing in this class sets it back.
      PluginManager.debugEnabled = true;
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onAppInitialized(application);
      }

   }

   @Override
   public void onPlacementDismissed(PlacementRequest placement, AdSession session) {
      Intrinsics.checkNotNullParameter(placement, "placement");
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementDismissed(placement, session);
      }

   }

   @Override
   public void onPlacementError(PlacementRequest placement, AdSession session) {
      // Only placement is required here; session may be null on an error and is forwarded as-is,
      // so modules must tolerate a null session in this callback.
      Intrinsics.checkNotNullParameter(placement, "placement");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementError(placement, session);
      }

   }

   @Override
   public void recordEvent(String eventName, Throwable throwable, Bundle bundle) {
      // The label passed to the check is "name", not the parameter name, so that is the name shown
      // in the exception message. The throwable is not checked and may be null.
      Intrinsics.checkNotNullParameter(eventName, "name");
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      PluginManager manager = PluginManager.INSTANCE;
      manager.getClass();
      // The verbose log line is written before any module runs, so it appears even if a module
      // later throws. String concatenation prints a null throwable as "null", for example
      // "onEventRecorded: tap - null - Bundle[...]".
      manager.getLog().v("onEventRecorded: " + eventName + " - " + throwable + " - " + bundle);
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).recordEvent(eventName, throwable, bundle);
      }

   }

   @Override
   public void onPlacementImpression(PlacementRequest placement, AdSession session) {
      Intrinsics.checkNotNullParameter(placement, "placement");
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onPlacementImpression(placement, session);
      }

   }

   /**
    * Besides outside callers, the six core Activity callbacks below also call this method, so it
    * runs once for each of those transitions as well as for any direct call.
    */
   @Override
   public void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(event, "event");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).dispatchLifecycleEvent(activity, event);
      }

   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The generic ON_CREATE event goes to all modules before any module gets onActivityCreated;
      // savedInstanceState is not checked and may be null, as on a first launch.
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityCreated(activity, savedInstanceState);
      }

   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      // Drop held references to the activity being destroyed
      Activity current = PluginManager.INSTANCE.get_activity();
      // The current activity is compared by reference, so it is cleared only when the destroyed
      // instance is the same object that onActivityStarted or onActivityResumed last stored. If
      // another activity has since become current, it is left in place.
      if (current != null && current == activity) {
         PluginManager.INSTANCE.set_activity(null);
      }

      current = PluginManager.INSTANCE.get_mainActivity();
      // Intrinsics.areEqual is null-safe and compares with equals(), so a null main activity
      // simply gives false and nothing is cleared.
      if (Intrinsics.areEqual(activity, current)) {
         PluginManager.INSTANCE.set_mainActivity(null);
      }

      // The references are cleared before ON_DESTROY and onActivityDestroyed reach the modules, so
      // during dispatch PluginManager no longer points at the activity being destroyed.
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityDestroyed(activity);
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // ON_PAUSE goes out before onActivityPaused; the stored current activity is not cleared on
      // pause, and in this class only onActivityDestroyed clears it.
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPaused(activity);
      }

   }

   @Override
   public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
      // The pre- and post-phase callbacks only forward; none of them sends a Lifecycle.Event or
      // changes the activity references on PluginManager.
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostCreated(activity, savedInstanceState);
      }

   }

   @Override
   public void onActivityPostDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostDestroyed(activity);
      }

   }

   @Override
   public void onActivityPostPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostPaused(activity);
      }

   }

   @Override
   public void onActivityPostResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostResumed(activity);
      }

   }

   @Override
   public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // outState must be non-null here and in the other save-state callbacks, while
      // savedInstanceState in the create callbacks is allowed to be null.
      Intrinsics.checkNotNullParameter(outState, "outState");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostSaveInstanceState(activity, outState);
      }

   }

   @Override
   public void onActivityPostStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostStarted(activity);
      }

   }

   @Override
   public void onActivityPostStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPostStopped(activity);
      }

   }

   @Override
   public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreCreated(activity, savedInstanceState);
      }

   }

   @Override
   public void onActivityPreDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreDestroyed(activity);
      }

   }

   @Override
   public void onActivityPrePaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPrePaused(activity);
      }

   }

   @Override
   public void onActivityPreResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreResumed(activity);
      }

   }

   @Override
   public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreSaveInstanceState(activity, outState);
      }

   }

   @Override
   public void onActivityPreStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreStarted(activity);
      }

   }

   @Override
   public void onActivityPreStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityPreStopped(activity);
      }

   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      // The activity is stored before ON_RESUME is dispatched, so any module that reads the
      // current activity during this call gets the one that is resuming.
      PluginManager.INSTANCE.set_activity(activity);
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityResumed(activity);
      }

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivitySaveInstanceState(activity, outState);
      }

   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      PluginManager.INSTANCE.getClass();
      // Same order as on resume: the activity is stored first, then ON_START and onActivityStarted
      // go out. Starting an activity therefore already replaces the stored reference before it
      // resumes.
      PluginManager.INSTANCE.set_activity(activity);
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityStarted(activity);
      }

   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // ON_STOP is dispatched before onActivityStopped; as with pause, the stored activity
      // reference stays set after the activity stops.
      this.dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onActivityStopped(activity);
      }

   }

   @Override
   public void onSessionPrepared(AdSession session) {
      // The session is not null-checked here, unlike the other session callbacks, so a null
      // session reaches every module unchanged.
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionPrepared(session);
      }

   }

   @Override
   public void onSessionResumed(AdSession session) {
      // Session resumed and closed both require a non-null session, like created, paused and
      // destroyed.
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionResumed(session);
      }

   }

   @Override
   public void onSessionClosed(AdSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      PluginManager.INSTANCE.getClass();
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onSessionClosed(session);
      }

   }

   @Override
   public void onLogged(String message, Throwable error, Bundle bundle) {
      // None of message, error or bundle is checked, so any of them may be null; the verbose line
      // prints each null as "null" before the modules are called in order.
      PluginManager manager = PluginManager.INSTANCE;
      manager.getClass();
      manager.getLog().v("onLogged: " + message + " - " + error + " - " + bundle);
      Iterator iterator = PluginManager.modules.iterator();

      while(iterator.hasNext()) {
         ((ErrorListener)iterator.next()).onLogged(message, error, bundle);
      }

   }

}
