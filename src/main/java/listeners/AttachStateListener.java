package listeners;

import android.animation.AnimatorSet;
import android.view.View;

import app.wallpaper.work.DoubleWallpaperViewHolder;

/**
 * Attach-state listener of a double wallpaper item (kind 4): the item's swap animation runs while it is
 * attached and is the current item, and stops when it leaves the window.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public AttachStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Only the double-wallpaper holder is handled; kind is stored but never read here.
        DoubleWallpaperViewHolder holder = (DoubleWallpaperViewHolder) target;
        // Only the current item restarts its animation when reattached.
        if (holder.isCurrentItem) {
            ((AnimatorSet) holder.swapAnimator.getValue()).start();
        }
    }

    /**
     * Cancelled on every detach, current item or not.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        ((AnimatorSet) ((DoubleWallpaperViewHolder) target).swapAnimator.getValue()).cancel();
    }
}
