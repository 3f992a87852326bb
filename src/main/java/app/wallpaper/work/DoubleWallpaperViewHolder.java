package app.wallpaper.work;

import androidx.recyclerview.widget.RecyclerView;

import com.wp3.databinding.LayoutItemDoubleWallpaperBinding;

import nullsafety.NullSafetyChecks;

/**
 * One double-wallpaper item. The adapter rewrites isCurrentItem on every bind, and SwapViewsAction
 * reads it to decide whether to continue the swap.
 */
public final class DoubleWallpaperViewHolder extends RecyclerView.ViewHolder implements WallpaperSwapAnimator {

    public static final int DEFAULT_VALUE = 0;
    public final LayoutItemDoubleWallpaperBinding binding;
    public final core.Lazy swapAnimator;

    /**
     * Only meaningful after onBindViewHolder; false until the first bind.
     */
    public boolean isCurrentItem;

    public DoubleWallpaperViewHolder(LayoutItemDoubleWallpaperBinding binding) {
        super(binding.getRoot());

        NullSafetyChecks.checkNotNullParameter(binding, "binding");
        this.binding = binding;

        // Swap animation, created on first use
        swapAnimator = new core.Lazy(new app.scheduler.ActionRunner(this, 7));

        binding.getRoot().addOnAttachStateChangeListener(new listeners.AttachStateListener(this, 4));
    }
}
