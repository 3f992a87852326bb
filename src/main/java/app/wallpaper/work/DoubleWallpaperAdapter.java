package app.wallpaper.work;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wp3.databinding.LayoutItemDoubleWallpaperBinding;
import com.wp3.features.wallpaper.Wallpaper;

import nullsafety.NullSafetyChecks;

public final class DoubleWallpaperAdapter extends RecyclerView.Adapter {

    /**
     * The differ's list f is the single source for binding and item count.
     */
    public final androidx.recyclerview.widget.g_2 differ;

    public DoubleWallpaperAdapter() {
        com.airbnb.epoxy.y_2 itemCallback = new com.airbnb.epoxy.y_2(3);
        this.differ = new androidx.recyclerview.widget.g_2(this, itemCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullSafetyChecks.checkNotNullParameter(viewGroup, "parent");
        final DoubleWallpaperItemInflater inflater = DoubleWallpaperItemInflater.inflater;
        LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
        NullSafetyChecks.checkNotNullExpressionValue(inflater2, "from(...)");
        LayoutItemDoubleWallpaperBinding wallpaperBinding =
                (LayoutItemDoubleWallpaperBinding) inflater.invoke(inflater2, viewGroup, Boolean.FALSE);
        return new DoubleWallpaperViewHolder(wallpaperBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DoubleWallpaperViewHolder doubleWallpaperViewHolder = (DoubleWallpaperViewHolder) viewHolder;
        NullSafetyChecks.checkNotNullParameter(doubleWallpaperViewHolder, "holder");
        // Positions wrap by list size. With 3 items, positions 0 to 2 map to themselves and 4
        // would map to 1.
        doubleWallpaperViewHolder.isCurrentItem = ((WallpaperModel) this.differ.f
                .get(this.differ.f.isEmpty() ? 0 : i % this.differ.f.size())).isCurrentItem;

        // A recycled holder may still run the previous item's animation, so it is explicitly
        // started or cancelled on every bind.
        if (doubleWallpaperViewHolder.isCurrentItem) {
            ((AnimatorSet) doubleWallpaperViewHolder.swapAnimator.getValue()).start();
        } else {
            ((AnimatorSet) doubleWallpaperViewHolder.swapAnimator.getValue()).cancel();
        }
        Wallpaper wallpaper =
                ((WallpaperModel) this.differ.f.get(this.differ.f.isEmpty() ? 0 : i % this.differ.f.size())).wallpaper;

        LayoutItemDoubleWallpaperBinding viewHolderBinding = doubleWallpaperViewHolder.binding;

        // Each image is requested against its own ImageView, so rebinding replaces that view's
        // earlier load.
        com.bumptech.glide.b_2.f(viewHolderBinding.ivWallpaperFirst)
                .k(wallpaper.getPrimaryUrl())
                .B(transitions.CrossFadeOptions.crossFade())
                .x(viewHolderBinding.ivWallpaperFirst);

        com.bumptech.glide.b_2.f(viewHolderBinding.ivWallpaperSecond)
                .k(wallpaper.getSecondaryUrl())
                .B(transitions.CrossFadeOptions.crossFade())
                .x(viewHolderBinding.ivWallpaperSecond);
    }

    @Override
    public final int getItemCount() {
        // No extra items beyond the list, so the modulo above only matters for out-of-range
        // positions.
        return this.differ.f.size();
    }
}
