/*
 * A settings row with a label and a text input, inflated from item_settings_text_field. The input
 * shows value, while hint keeps a separate string from the constructor; callers can pass the
 * unmasked text there. A click handler (ItemClickListener variant 4, holding this item) is
 * attached only when a listener function is given.
 */
package app.settings.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ItemClickListener;

public final class TextFieldItem implements ItemView {
    public final String label;
    public String value;
    public String hint;
    public final Function1 listener;
    public TextInputEditText input;

    public TextFieldItem(String str, String str2, String str3, Function1 actionCallback) {
        // Only value is null-checked here; a null listener is handled in createView.
        Intrinsics.checkNotNullParameter(str2, "value");
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.listener = actionCallback;
    }

    @Override
    public final View createView(Context context, LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_settings_text_field, linearLayout, false);
        TextView labelView = (TextView) inflate.findViewById(R.id.settings_text_field_label);
        // input is replaced on each createView, so it points at the most recently built view.
        this.input = (TextInputEditText) inflate.findViewById(R.id.settings_text_field_input);
        labelView.setText(this.label);
        TextInputEditText textInputEditText = this.input;
        if (textInputEditText != null) {
            textInputEditText.setText(this.value);
        }
        // With no listener, the field is shown without any click handling.
        if (this.listener != null) {
            TextInputEditText textInputEditText2 = this.input;
            if (textInputEditText2 != null) {
                textInputEditText2.setOnClickListener(new ItemClickListener(this, 4));
            }
        }
        return inflate;
    }
}
