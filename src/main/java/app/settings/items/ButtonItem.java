/*
 * A settings row drawn as a Button labelled with label, whose click goes to an ItemClickListener
 * (variant 3) that holds this item. The action passed in is kept as the Function0 callback.
 */
package app.settings.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ads.DebugActionFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ItemClickListener;

public final class ButtonItem implements ItemView {
    public final String label;
    public final Function0 callback;
    /**
     * The button from the latest createView call; each call replaces it.
     */
    public Button button;

    public ButtonItem(String label, DebugActionFunction callback) {
        this.label = label;
        this.callback = callback;
    }

    @Override
    public final View createView(Context context, LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Button button = new Button(context);
        this.button = button;
        button.setText(this.label);
        Button button2 = this.button;
        if (button2 != null) {
            button2.setOnClickListener(new ItemClickListener(this, 3));
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height. The
        // margins are 8 raw pixels above and below, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 8, 0, 8);
        Button button3 = this.button;
        if (button3 != null) {
            button3.setLayoutParams(layoutParams);
        }
        Button button4 = this.button;
        Intrinsics.checkNotNull(button4);
        return button4;
    }
}
