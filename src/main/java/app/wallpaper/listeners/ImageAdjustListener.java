/*
 * Hierarchy listener that sets adjustViewBounds on each ImageView added directly to the watched
 * ViewGroup, so the view resizes to keep its drawable's aspect ratio. Removals are ignored.
 */
package app.wallpaper.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }
}
