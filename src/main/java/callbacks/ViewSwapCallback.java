package callbacks;

import android.animation.AnimatorSet;
import android.view.View;

import app.wallpaper.work.DoubleWallpaperViewHolder;
import app.wallpaper.work.WallpaperSwapAnimator;
import kotlin.jvm.functions.Function0;

/**
 * End of one swap cycle (kind 1): runs onEnd, then starts the next cycle while the item is still the
 * current one.
 */
public final class ViewSwapCallback implements Function0<Object> {
    public final Function0<?> onEnd;
    public final WallpaperSwapAnimator owner;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public ViewSwapCallback(Function0<?> onEnd, WallpaperSwapAnimator owner, View firstView, View secondView, int kind) {
        this.onEnd = onEnd;
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onEnd.invoke();
        DoubleWallpaperViewHolder holder = (DoubleWallpaperViewHolder) owner;
        if (holder.isCurrentItem) {
            ((AnimatorSet) holder.swapAnimator.getValue()).start();
        }
        return kotlin.Unit.INSTANCE;
    }
}
