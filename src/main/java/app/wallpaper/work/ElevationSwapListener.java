/*
 * End-of-animation listener that settles which of two views sits on top and then runs a callback.
 * Variant 0 restores fadingView's alpha to 1, raises secondView to elevation 10 and drops
 * fadingView to 0. Any other variant raises fadingView and drops secondView instead. In both cases
 * onEnd is invoked last, after the elevations are set.
 */
package app.wallpaper.work;

import android.animation.Animator;
import android.view.View;

public final class ElevationSwapListener implements Animator.AnimatorListener {
    public final int variant;
    public final kotlin.jvm.functions.Function0<?> onEnd;
    public final View fadingView;
    public final View secondView;

    public ElevationSwapListener(View fadingView, View secondView, kotlin.jvm.functions.Function0<?> providerFunction, int variant) {
        this.variant = variant;
        this.fadingView = fadingView;
        this.secondView = secondView;
        this.onEnd = providerFunction;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                this.fadingView.setAlpha(1.0f);
                this.secondView.setElevation(10.0f);
                this.fadingView.setElevation(0.0f);
                this.onEnd.invoke();
                break;
            default:
                this.fadingView.setElevation(10.0f);
                this.secondView.setElevation(0.0f);
                this.onEnd.invoke();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
