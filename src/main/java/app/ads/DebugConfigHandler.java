/*
 * Bundles many unrelated one-argument callbacks into one Function1, where an integer id fixed at
 * construction selects the branch that invoke runs. Many ids do nothing and return Unit. Others
 * change the argument in place (ad request configs, Remote Config settings builders, Ktor client
 * configs), choose among config objects, or build debug-panel sections from a Context. The section
 * builders read manifest metadata and attach DebugActionFunction actions with ids 1 and 2. The
 * argument's type depends on the id, so a caller must pass the matching type or the cast throws
 * ClassCastException.
 */
package app.ads;

import adkit.AdEntry;
import adkit.AdGlobals;
import adkit.AdLoadMode;
import adkit.AdLock;
import adkit.AdLockCoroutine;
import app.wallpaper.listeners.AdRequestConfig;

import android.content.Context;

import com.android.haki.ads.config.AdEnableConfig;
import com.android.haki.ads.config.PlacementPrimaryConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.wp3.dialog.RatingDialogFragment;

import haki.config.AdDefaults;
import haki.config.HakiConfig;

import core.AppContextHolder;

import debug.DebugController;

import debugpanel.DebugItemCallback;
import debugpanel.DebugSection;
import debugpanel.InfoItem;
import debugpanel.LoadGaidTask;
import debugpanel.ToggleItem;

import io.ktor.client.HttpClientConfig;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import json.JsonProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import network.PluginConfigs;
import network.PluginRegistry;

import timber.log.Timber;

import util.ContextUtils;
import util.CoroutineLauncher;
import util.JobLauncher;
import util.ResultUtil;

// Runs one of several callbacks, chosen by id.
public final class DebugConfigHandler implements Function1 {
   /**
    * Selects the branch in invoke; any value outside 0 to 28 falls through to the default branch.
    */
   public final int $id;

   public DebugConfigHandler(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.$id) {
         // Ids 0, 1, 2, 4, 7 to 10, 21 to 26 and 28 ignore the argument and only return Unit.
         case 0:
            return unit;
         case 1:
            return unit;
         case 2:
            return unit;
         case 3: {
            AdEntry entry = (AdEntry) o;
            // Returns a Boolean that is true when the entry is not ready, so this id acts as a
            // predicate over AdEntry values.
            return !entry.isReady();
         }
         case 4:
            return unit;
         case 5: {
            AdLock adLock = AdGlobals.adLock;
            // Acts only when the lock is not already held, so repeat calls while it is locked are
            // no-ops and do not restart the job.
            if (!adLock.get()) {
               Timber.Forest.tag("AdLock").i("AdLock + locked!");
               adLock.set(true);
               Boolean locked = Boolean.TRUE;
               // The locked state is published through lockedState after the flag is set, so
               // observers see true.
               adLock.lockedState.setValue(locked);
               Job job = adLock.job;
               if (job != null) {
                  // Any earlier job is cancelled before the reference is replaced, so adLock.job
                  // never points at a stale coroutine that is still running.
                  job.cancel((CancellationException) null);
               }
               // Launches on a new scope using the Default dispatcher and keeps the handle so that
               // a later lock can cancel it.
               adLock.job = JobLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new AdLockCoroutine(adLock, null));
            }
            return unit;
         }
         case 6: {
            AdRequestConfig requestConfig = (AdRequestConfig) o;
            // Forces lazy loading on the passed request config; the config is changed in place and
            // Unit is returned.
            requestConfig.loadMode = AdLoadMode.LAZY;
            return unit;
         }
         case 7:
            return unit;
         case 8:
            return unit;
         case 9:
            return unit;
         case 10:
            return unit;
         case 11: {
            Context context = (Context) o;
            DebugItemCallback callback = new DebugItemCallback(context, 0);
            DebugSection section = new DebugSection("Basic Information");
            String version = ContextUtils.getVersionName(context);
            DebugSection.addInfo(section, "App Version", version, version, callback);
            // GAID starts as a placeholder, and the returned InfoItem is handed to LoadGaidTask on
            // the Main dispatcher, so any change to this row can happen after the section is
            // returned.
            InfoItem gaidItem = DebugSection.addInfo(section, "GAID", "Loading...", "Loading...", callback);
            CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new LoadGaidTask(gaidItem, context, null), 3);
            return section;
         }
         case 12: {
            Context context = (Context) o;
            DebugSection section = new DebugSection("Debugger Remote Server");
            // The toggle's starting state copies DebugController.serverEnabled at build time; the
            // toggle uses callback id 1 and the URL row uses id 0.
            boolean serverEnabled = DebugController.serverEnabled;
            DebugItemCallback toggleCallback = new DebugItemCallback(context, 1);
            ToggleItem toggleItem = new ToggleItem(serverEnabled, toggleCallback);
            section.items.add(toggleItem);
            String remoteUrl = "http://" + CoroutineLauncher.getIpAddress(context) + ":8080";
            DebugSection.addInfo(section, "Remote URL", remoteUrl, remoteUrl, new DebugItemCallback(context, 0));
            return section;
         }
         case 13: {
            Context context = (Context) o;
            DebugItemCallback callback = new DebugItemCallback(context, 0);
            DebugSection section = new DebugSection("AdMob Ad Units");
            try {
               // Each row reads one manifest metadata key with a default string as the third
               // argument, then displays the masked value and also passes the raw value.
               String value = (String) ContextUtils.getMetaData(context, "com.google.android.gms.ads.APPLICATION_ID", "");
               DebugSection.addInfo(section, "Application ID", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Application ID", "Not found in manifest", "", callback);
            }
            // Each key sits in its own try block, so one failed lookup does not drop the rows
            // after it.
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_interstitial_default",
                       "ca-app-pub-3940256099942544/1033173712");
               DebugSection.addInfo(section, "Interstitial", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Interstitial", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_app_open_default",
                       "ca-app-pub-3940256099942544/9257395921");
               DebugSection.addInfo(section, "App Open", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "App Open", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_rewarded_default",
                       "ca-app-pub-3940256099942544/5224354917");
               DebugSection.addInfo(section, "Rewarded", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Rewarded", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_banner_default",
                       "ca-app-pub-3940256099942544/6300978111");
               DebugSection.addInfo(section, "Banner", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_banner_adaptive_default",
                       "ca-app-pub-3940256099942544/9214589741");
               DebugSection.addInfo(section, "Banner Adaptive", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner Adaptive", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_banner_collapsible_default",
                       "ca-app-pub-3940256099942544/2014213617");
               DebugSection.addInfo(section, "Banner Collapsible", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner Collapsible", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_admob_native_default",
                       "ca-app-pub-3940256099942544/2247696110");
               DebugSection.addInfo(section, "Native", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Native", "Not found in manifest", "", callback);
            }
            try {
               // The action runs DebugActionFunction id 1 to open the AdMob ad inspector; an
               // exception here is swallowed and the section is returned without the action.
               DebugSection.addAction(section, "Open Admob Inspector", new DebugActionFunction(context, 1));
            } catch (Exception e) {
            }
            return section;
         }
         case 14: {
            Context context = (Context) o;
            DebugItemCallback callback = new DebugItemCallback(context, 0);
            DebugSection section = new DebugSection("AppLovin Ad Units");
            try {
               // Follows the same pattern as the AdMob section but reads AppLovin keys; the three
               // banner variants share one default string.
               String value = (String) ContextUtils.getMetaData(context, "applovin.sdk.key", "");
               DebugSection.addInfo(section, "SDK Key", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "SDK Key", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_interstitial_default", "YOUR_APPLOVIN_INTERSTITIAL_ID");
               DebugSection.addInfo(section, "Interstitial", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Interstitial", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_app_open_default", "YOUR_APPLOVIN_APP_OPEN_ID");
               DebugSection.addInfo(section, "App Open", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "App Open", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_rewarded_default", "YOUR_APPLOVIN_REWARDED_ID");
               DebugSection.addInfo(section, "Rewarded", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Rewarded", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_banner_default", "YOUR_APPLOVIN_BANNER_ID");
               DebugSection.addInfo(section, "Banner", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_banner_adaptive_default",
                       "YOUR_APPLOVIN_BANNER_ID");
               DebugSection.addInfo(section, "Banner Adaptive", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner Adaptive", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_banner_collapsible_default",
                       "YOUR_APPLOVIN_BANNER_ID");
               DebugSection.addInfo(section, "Banner Collapsible", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Banner Collapsible", "Not found in manifest", "", callback);
            }
            try {
               String value = (String) ContextUtils.getMetaData(context, "haki_applovin_native_default", "YOUR_APPLOVIN_NATIVE_ID");
               DebugSection.addInfo(section, "Native", ResultUtil.maskValue(value), value, callback);
            } catch (Exception e) {
               DebugSection.addInfo(section, "Native", "Not found in manifest", "", callback);
            }
            try {
               // The action runs DebugActionFunction id 2 to open the AppLovin mediation debugger,
               // and failures are ignored as above.
               DebugSection.addAction(section, "Open Applovin Inspector", new DebugActionFunction(context, 2));
            } catch (Exception e) {
            }
            return section;
         }
         case 15:
            // Serializes the argument with the shared JsonProvider converter and returns its
            // output.
            return JsonProvider.converter.toJson(o);
         case 16:
            // Identity branch that returns the argument unchanged.
            return o;
         case 17: {
            FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) o;
            // Sets a minimum Remote Config fetch interval of 3600 seconds, one hour, on the passed
            // builder; Unit is returned.
            settings.setMinimumFetchIntervalInSeconds(3600L);
            if (HakiAdManager.isAdsEnabled()) {
               settings.setMinimumFetchIntervalInSeconds(3600L);
            }
            return unit;
         }
         case 18: {
            AdEnableConfig config = (AdEnableConfig) o;
            // Picks the variant whose version equals the current app version name, ignoring case;
            // if there is no variants list or no match, the config itself is returned.
            Iterable variants = config.getVariants();
            if (variants != null) {
               Iterator iterator = variants.iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (!StringsKt.equals(((AdEnableConfig) candidate).getVersion(), ContextUtils.getVersionName(AppContextHolder.getContext()), true));
               AdEnableConfig variant = (AdEnableConfig) candidate;
               if (variant == null) {
                  return config;
               }
               return variant;
            }
            return config;
         }
         case 19: {
            PlacementPrimaryConfig config = (PlacementPrimaryConfig) o;
            // Disabled placements are swapped for the shared HakiConfig.disabledPlacement; enabled
            // ones pass through unchanged.
            return !config.getEnable() ? HakiConfig.disabledPlacement : config;
         }
         case 20: {
            String unitKey = (String) o;
            KProperty property = HakiConfig.properties[0];
            // Logs the changed key through HakiConfig's delegated logger before checking whether a
            // rebuild is needed.
            HakiConfig.loggerDelegate.getValue(HakiConfig.INSTANCE, property).i("Thay đổi unitId: " + unitKey + ", tạo lại adFactory.. ");
            // The prefix check is case-sensitive: "haki_admob_banner_default" rebuilds the ads
            // factory from AdDefaults, while "HAKI_ADMOB_x" or any other key is only logged.
            if (StringsKt.startsWith(unitKey, "haki_admob_", false) || StringsKt.startsWith(unitKey, "haki_applovin_", false)) {
               HakiAdManager.getAds().ads = HakiConfig.factoryCreator().create(AdDefaults.INSTANCE);
            }
            return unit;
         }
         case 21:
            return unit;
         case 22:
            return unit;
         case 23:
            return unit;
         case 24:
            return unit;
         case 25:
            return unit;
         case 26:
            return unit;
         case 27: {
            HttpClientConfig httpConfig = (HttpClientConfig) o;
            // Installs PluginRegistry.plugin into the passed Ktor client config, with
            // PluginConfigs.NOOP as its configuration.
            httpConfig.install(PluginRegistry.plugin, PluginConfigs.NOOP);
            return unit;
         }
         case 28:
            return unit;
         default:
            // Ids above 28 or below 0 arrive here, and since the argument is cast to Void, only
            // null can be passed.
            return RatingDialogFragment.onFeedbackAdded((Void) o);
      }
   }
}
