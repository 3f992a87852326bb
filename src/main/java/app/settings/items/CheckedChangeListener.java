/*
 * One OnCheckedChangeListener serving two targets, chosen by kind. Kind 0 treats target as a
 * SwitchItem: it stores the new checked state, then calls onChange with it boxed. Any other kind
 * treats target as a Chip and forwards the event to the listener in the chip's field i, if one is
 * set.
 */
package app.settings.items;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SwitchItem switchItem = (SwitchItem) obj;
                switchItem.checked = z;
                Boolean bool = Boolean.valueOf(z);
                switchItem.onChange.invoke(bool);
                return;
            default:
                Chip chip = (Chip) obj;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
