package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx ViewBindings.findChildViewById with the id first, under the names the bindings call.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Null when no view below rootView has the id.
     */
    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Same lookup as findChildView.
     */
    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
