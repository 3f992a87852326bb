/*
 * A static wrapper that swaps ViewBindings.findChildViewById's argument order.
 */
package viewtools;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx ViewBindings.findChildViewById with the id first.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(int id, View rootView) {
        // Returns null when no child has the id.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
