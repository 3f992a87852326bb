/*
 * A titled section of settings rows kept in insertion order. The static helpers wrap a label and
 * an action into a ButtonItem or TextFieldItem and append it. addTextField returns the new row so
 * the caller can update it later.
 */
package app.settings.items;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ads.DebugActionFunction;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBuilder {

    public final String title;
    public final ArrayList<ItemView> items = new ArrayList<>();

    public SettingsBuilder(String str) {
        this.title = str;
        new LinkedHashMap();
    }

    public static void addButton(SettingsBuilder settingsBuilder, String str, DebugActionFunction debugActionFunction) {
        ButtonItem buttonItem = new ButtonItem(str, debugActionFunction);
        settingsBuilder.items.add(buttonItem);
    }

    public static TextFieldItem addTextField(SettingsBuilder settingsBuilder, String str, String str2, String str3, SettingCallback settingCallback) {
        // value must be non-null; the Kotlin check throws before any row is added.
        Intrinsics.checkNotNullParameter(str2, "value");
        TextFieldItem textFieldItem = new TextFieldItem(str, str2, str3, settingCallback);
        settingsBuilder.items.add(textFieldItem);
        return textFieldItem;
    }
}
