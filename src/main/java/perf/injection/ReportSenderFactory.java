/*
 * A provider that builds a new PerfMonitor on every get call from seven injected providers. Each
 * call asks every provider for its value and casts it to the type PerfMonitor's constructor
 * expects.
 */
package perf.injection;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import consent.ConsentHelper;

import inject.Provider;

import instances.InstanceProvider;

import installations.AppState;

import prefs.SessionPrefs;

import config.ConfigResolver;

public final class ReportSenderFactory implements Provider {
   public final InstanceProvider transportProvider;
   public final InstanceProvider loggerProvider;
   public final InstanceProvider configResolverProvider;
   public final InstanceProvider secondaryLoggerProvider;
   public final InstanceProvider remoteConfigManagerProvider;
   public final InstanceProvider sessionPrefsProvider;
   public final InstanceProvider sessionManagerProvider;

   /**
    * The first argument goes to transportProvider and the second to loggerProvider. The casts in
    * get, not the field names, decide what each provider must return.
    */
   public ReportSenderFactory(InstanceProvider provider2, InstanceProvider provider, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6, InstanceProvider provider7) {
      this.transportProvider = provider2;
      this.loggerProvider = provider;
      this.configResolverProvider = provider3;
      this.secondaryLoggerProvider = provider4;
      this.remoteConfigManagerProvider = provider5;
      this.sessionPrefsProvider = provider6;
      this.sessionManagerProvider = provider7;
   }

   @Override
   public final Object get() {
      // Despite the field names, the first provider must yield a ConsentHelper, the second a
      // ConfigResolver and the third an AppState.
      ConsentHelper consentHelper = (ConsentHelper)this.transportProvider.get();
      ConfigResolver configResolver = (ConfigResolver)this.loggerProvider.get();
      AppState appState = (AppState)this.configResolverProvider.get();
      ConfigResolver secondaryConfigResolver = (ConfigResolver)this.secondaryLoggerProvider.get();
      RemoteConfigManager remoteConfigManager = (RemoteConfigManager)this.remoteConfigManagerProvider.get();
      SessionPrefs sessionPrefs = (SessionPrefs)this.sessionPrefsProvider.get();
      SessionManager sessionManager = (SessionManager)this.sessionManagerProvider.get();
      return new PerfMonitor(consentHelper, configResolver, appState, secondaryConfigResolver, remoteConfigManager, sessionPrefs, sessionManager);
   }
}
