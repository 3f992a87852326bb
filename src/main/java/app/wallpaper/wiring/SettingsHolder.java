/*
 * Carries one SettingsRecord in a final field, set once by the constructor.
 */
package app.wallpaper.wiring;

import messagedata.SettingsRecord;

public final class SettingsHolder {
    public final SettingsRecord settings;
    public SettingsHolder(SettingsRecord settings) { this.settings = settings; }
}
