/*
 * A settings row that builds its own view from a context and the LinearLayout it will sit in.
 */
package app.settings.items;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public interface ItemView {
    View createView(Context context, LinearLayout linearLayout);
}
