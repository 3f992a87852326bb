package app.wallpaper.work;

import android.animation.ObjectAnimator;
import android.view.View;

import nullsafety.NullSafetyChecks;

/**
 * Second half of the swap. It runs firstViewOnEnd, then after 500 ms fades secondView out over
 * 1000 ms and hands the front position back.
 */
public final class SwapViewsAction implements functions.ProviderFunction {
    public final functions.ProviderFunction firstViewOnEnd;
    public final View firstView;
    public final functions.ProviderFunction secondViewOnEnd;
    public final View secondView;
    public final WallpaperSwapAnimator owner;

    public SwapViewsAction(functions.ProviderFunction providerFunction, WallpaperSwapAnimator wallpaperSwapAnimator, View view, View view2, functions.ProviderFunction providerFunction2) {
        this.firstViewOnEnd = providerFunction;
        this.owner = wallpaperSwapAnimator;
        // The third argument goes to secondView and the fourth to firstView, so callers pass
        // secondView first.
        this.secondView = view;
        this.firstView = view2;
        this.secondViewOnEnd = providerFunction2;
    }

    @Override
    public final Object invoke() {
        NullSafetyChecks.checkNotNullParameter(this.firstViewOnEnd, "$firstViewOnEnd");
        NullSafetyChecks.checkNotNullParameter(this.owner, "this$0");
        NullSafetyChecks.checkNotNullParameter(this.secondView, "$secondView");
        NullSafetyChecks.checkNotNullParameter(this.firstView, "$firstView");
        NullSafetyChecks.checkNotNullParameter(this.secondViewOnEnd, "$secondViewOnEnd");
        this.firstViewOnEnd.invoke();
        callbacks.ViewSwapCallback swapCallback = new callbacks.ViewSwapCallback(this.secondViewOnEnd, this.owner, this.firstView, this.secondView, 1);
        View view = this.secondView;
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        objectAnimatorOfFloat.setStartDelay(500L);
        // At start this shows the fading view and lifts it above firstView, so the fade is
        // visible.
        objectAnimatorOfFloat.addListener(new VisibilityListener(view, this.firstView, 0));
        objectAnimatorOfFloat.setDuration(1000L);
        // On end, variant 0 resets the faded view's alpha to 1, raises firstView and runs
        // swapCallback.
        objectAnimatorOfFloat.addListener(new ElevationSwapListener(view, this.firstView, swapCallback, 0));
        // Only the current item continues the cycle; any other holder never starts this fade.
        if (!((DoubleWallpaperViewHolder) this.owner).isCurrentItem) {
            objectAnimatorOfFloat.cancel();
        } else {
            objectAnimatorOfFloat.start();
        }
        return core.CoroutineUnit.INSTANCE;
    }
}
