/*
 * Restores state at the end of an animation, picked by variant: 0 sets a view's alpha back to 1, 1
 * sets its Y translation back to 0, and any other value clears hasAnimated on a
 * LiveWallpaperPreview and refreshes its getViewModel3 model.
 */
package app.wallpaper.work;

import android.animation.Animator;
import android.view.View;

import app.wallpaper.LiveWallpaperPreview;

public final class AlphaResetListener implements Animator.AnimatorListener {
    public final int variant;
    public final Object target;

    /**
     * target must be a View for variants 0 and 1 and a LiveWallpaperPreview otherwise, or
     * onAnimationEnd throws ClassCastException.
     */
    public AlphaResetListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator p0) {
        switch (this.variant) {
            case 0:
                ((View) target).setAlpha(1);
                break;
            case 1:
                ((View) target).setTranslationY(0);
                break;
            default:
                LiveWallpaperPreview livePreview = ((LiveWallpaperPreview) target);
                livePreview.hasAnimated = false;
                livePreview.getViewModel3().refresh();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
