/*
 * Start-of-animation listener that brings one view forward: it makes raisedView visible, gives it
 * elevation 10, and drops loweredView to 0. Both variants do the same thing, and the other
 * callbacks do nothing.
 */
package app.wallpaper.work;

import android.animation.Animator;
import android.view.View;

public final class VisibilityListener implements Animator.AnimatorListener {
    public final int variant;
    public final View raisedView;
    public final View loweredView;

    public VisibilityListener(View view, View view2, int i) {
        this.variant = i;
        this.raisedView = view;
        this.loweredView = view2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0:
                // 0 is View.VISIBLE, so the card is shown even if it was invisible or gone.
                this.raisedView.setVisibility(0);
                this.raisedView.setElevation(10.0f);
                this.loweredView.setElevation(0.0f);
                break;
            default:
                this.raisedView.setVisibility(0);
                this.raisedView.setElevation(10.0f);
                this.loweredView.setElevation(0.0f);
                break;
        }
    }
}
