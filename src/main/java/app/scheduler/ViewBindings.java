/*
 * Lets callers pass the view id before the root view when looking up a child.
 */
package app.scheduler;

import android.view.View;

/**
 * androidx ViewBindings.findChildViewById with the id first.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Returns null when no descendant of the root view has the id.
     */
    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
