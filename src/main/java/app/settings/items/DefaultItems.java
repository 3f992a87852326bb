package app.settings.items;

import android.content.Context;

import java.util.ArrayList;

import app.ads.DebugActionFunction;
import debug.DebugController;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import util.ContextUtils;

/**
 * One shared list, built once when the class loads. It is mutable and is handed out directly.
 */
public abstract class DefaultItems {
    public static final ArrayList<Function1<Context, SettingsBuilder>> defaults;

    static {
        ArrayList<Function1<Context, SettingsBuilder>> arrayList = new ArrayList<>();
        defaults = arrayList;
        // The debug panel's sections, DebugConfigHandler 11-14 written in place.
        arrayList.add(context -> {
            SettingCallback callback = new SettingCallback(context, 0);
            SettingsBuilder section = new SettingsBuilder("Basic Information");
            String version = ContextUtils.getVersionName(context);
            SettingsBuilder.addTextField(section, "App Version", version, version, callback);
            TextFieldItem gaidItem = SettingsBuilder.addTextField(section, "GAID", "Loading...", "Loading...", callback);
            // The GAID row starts as "Loading..." and is filled in later on the main dispatcher; the
            // section is returned before the lookup ends.
            LoadGaidTask.launch(gaidItem, context);
            return section;
        });
        arrayList.add(context -> {
            SettingsBuilder section = new SettingsBuilder("Debugger Remote Server");
            section.items.add(new SwitchItem(DebugController.getServerEnabled(), new SettingCallback(context, 1)));
            // The remote URL is always built with port 8080, whatever the toggle state.
            String remoteUrl = "http://" + ContextUtils.getIpAddress() + ":8080";
            SettingsBuilder.addTextField(section, "Remote URL", remoteUrl, remoteUrl, new SettingCallback(context, 0));
            return section;
        });

        arrayList.add(context -> adUnits(context, "AdMob Ad Units", new String[][]{
                {"Application ID", "com.google.android.gms.ads.APPLICATION_ID", ""},
                {"Interstitial", "haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712"},
                {"App Open", "haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921"},
                {"Rewarded", "haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917"},
                {"Banner", "haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111"},
                {"Banner Adaptive", "haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741"},
                {"Banner Collapsible", "haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617"},
                {"Native", "haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110"}},
                "Open Admob Inspector", 1));
        arrayList.add(context -> adUnits(context, "AppLovin Ad Units", new String[][]{
                {"SDK Key", "applovin.sdk.key", ""},
                {"Interstitial", "haki_applovin_interstitial_default", "YOUR_APPLOVIN_INTERSTITIAL_ID"},
                {"App Open", "haki_applovin_app_open_default", "YOUR_APPLOVIN_APP_OPEN_ID"},
                {"Rewarded", "haki_applovin_rewarded_default", "YOUR_APPLOVIN_REWARDED_ID"},
                {"Banner", "haki_applovin_banner_default", "YOUR_APPLOVIN_BANNER_ID"},
                {"Banner Adaptive", "haki_applovin_banner_adaptive_default", "YOUR_APPLOVIN_BANNER_ID"},
                {"Banner Collapsible", "haki_applovin_banner_collapsible_default", "YOUR_APPLOVIN_BANNER_ID"},
                {"Native", "haki_applovin_native_default", "YOUR_APPLOVIN_NATIVE_ID"}},
                "Open Applovin Inspector", 2));
    }

    /**
     * An ad network's section (DebugConfigHandler 13 and 14): one row per manifest entry {label, key,
     * default}, each read in its own try so a missing or mistyped entry shows "Not found in manifest"
     * without dropping the others; a row shows its value masked and copies it in full. Then the
     * network's inspector (DebugActionFunction 1 or 2); a failure adding it is swallowed.
     */
    private static SettingsBuilder adUnits(Context context, String title, String[][] rows, String inspector, int inspectorAction) {
        SettingCallback callback = new SettingCallback(context, 0);
        SettingsBuilder section = new SettingsBuilder(title);
        for (String[] row : rows) {
            try {
                String value = (String) ContextUtils.getMetaData(context, row[1], row[2]);
                SettingsBuilder.addTextField(section, row[0], maskValue(value), value, callback);
            } catch (Exception e) {
                SettingsBuilder.addTextField(section, row[0], "Not found in manifest", "", callback);
            }
        }
        try {
            SettingsBuilder.addButton(section, inspector, new DebugActionFunction(context, inspectorAction));
        } catch (Exception e) {
        }
        return section;
    }

    /** A value as the panel shows it: up to 8 characters as it is, else its first and last 4 around stars. */
    private static String maskValue(String value) {
        if (value.length() <= 8) {
            return value;
        }
        return value.substring(0, 4) + StringsKt.repeat("*", value.length() - 8) + value.substring(value.length() - 4);
    }
}
