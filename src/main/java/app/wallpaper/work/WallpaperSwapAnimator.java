package app.wallpaper.work;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.wp3.MainApplication;

import nullsafety.NullSafetyChecks;

/**
 * The swap slides firstView up by 40% of the display height while fading it out. The reset
 * listeners then put it back behind secondView.
 */
public interface WallpaperSwapAnimator {

    default AnimatorSet createSwapAnimation(View firstView, View secondView, functions.ProviderFunction firstViewOnEnd, functions.ProviderFunction secondViewOnEnd) {
        NullSafetyChecks.checkNotNullParameter(firstViewOnEnd, "firstViewOnEnd");
        NullSafetyChecks.checkNotNullParameter(secondViewOnEnd, "secondViewOnEnd");

        SwapViewsAction swapAction = new SwapViewsAction(firstViewOnEnd, this, secondView, firstView, secondViewOnEnd);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(500L);
        animatorSet.addListener(new VisibilityListener(firstView, secondView, 1));

        MainApplication.Companion.getClass();
        Context context = MainApplication.appContext;
        // Throws if the application context is not yet set.
        NullSafetyChecks.checkNotNull(context);

        // Uses the display height, not the view height. On a 2000 px display the view moves to
        // -800 px.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(firstView, "translationY", 0.0f, (-context.getResources().getDisplayMetrics().heightPixels) * 0.4f);
        objectAnimatorOfFloat.setDuration(1000L);
        objectAnimatorOfFloat.addListener(new AlphaResetListener(firstView, 1));

        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(firstView, "alpha", 1.0f, 0.0f);
        objectAnimatorOfFloat2.setDuration(1000L);
        objectAnimatorOfFloat2.addListener(new AlphaResetListener(firstView, 0));

        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        // Variant 1 gives secondView elevation 10 and firstView 0, then starts the second half of
        // the swap.
        animatorSet.addListener(new ElevationSwapListener(secondView, firstView, swapAction, 1));
        return animatorSet;
    }
}
