package common;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * R8-merged static helpers; findChildViewById is androidx ViewBindings.findChildViewById with the id first.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Returns null when no child has the id. T is inferred at the call site and is not checked.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
