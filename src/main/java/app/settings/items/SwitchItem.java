/*
 * A settings row with a titled switch, inflated from item_settings_switch, whose title is fixed to
 * "Debug Remote Server" whatever the caller passes. checked holds the current state: it seeds the
 * switch when the view is built and is updated on each toggle before onChange receives the new
 * value.
 */
package app.settings.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.wp3.R;

public final class SwitchItem implements ItemView {
    public final String title = "Debug Remote Server";
    public boolean checked;
    public SwitchCompat switchView;
    public final Function1 onChange;

    public SwitchItem(boolean z, SettingCallback settingCallback) {
        this.checked = z;
        this.onChange = settingCallback;
    }

    @Override
    public final View createView(Context context, LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false, so the caller must add the returned view to the
        // layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_settings_switch, linearLayout, false);
        TextView titleView = (TextView) inflate.findViewById(R.id.settings_switch_title);
        this.switchView = (SwitchCompat) inflate.findViewById(R.id.settings_switch);
        titleView.setText(this.title);
        SwitchCompat switchCompat = this.switchView;
        if (switchCompat != null) {
            // The state is seeded before the listener is attached, so setting the initial value
            // does not fire onChange.
            switchCompat.setChecked(this.checked);
        }
        SwitchCompat switchCompat2 = this.switchView;
        if (switchCompat2 != null) {
            // CheckedChangeListener 0 written in place: checked is stored before onChange runs.
            switchCompat2.setOnCheckedChangeListener((button, z) -> { this.checked = z; this.onChange.invoke(Boolean.valueOf(z)); });
        }
        return inflate;
    }
}
