package app.listeners;

import android.view.View;

import app.settings.items.ButtonItem;
import app.settings.items.TextFieldItem;

/**
 * Clicks on a debug panel row: kind 3 runs a ButtonItem's action, kind 4 hands a TextFieldItem's
 * value to its listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int kind;

    public ItemClickListener(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 3 is handled as a text field. An item of the wrong type throws
        // ClassCastException.
        if (kind == 3) {
            ((ButtonItem) item).callback.invoke();
        } else {
            // The row may show a masked value; its listener gets the full one (the third argument).
            TextFieldItem field = (TextFieldItem) item;
            field.listener.invoke(field.hint);
        }
    }
}
