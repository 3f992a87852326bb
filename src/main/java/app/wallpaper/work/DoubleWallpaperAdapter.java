/*
 * RecyclerView adapter that shows each WallpaperModel as a pair of cards, with the primary image
 * in the first slot and the secondary image in the second. An AsyncListDiffer diffs new lists off
 * the main thread. Binding starts the holder's swap animation only for the item flagged as current
 * and cancels it for every other item.
 */
package app.wallpaper.work;

import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.wp3.databinding.LayoutItemDoubleWallpaperBinding;
import com.wp3.features.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleWallpaperAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<WallpaperModel> differ;

    public DoubleWallpaperAdapter() {
        // Items match by wallpaper id, so a changed model with the same id is rebound in place
        // rather than removed and reinserted. Contents compare the whole model, so flipping
        // isCurrentItem alone triggers a rebind.
        DiffUtil.ItemCallback<WallpaperModel> itemCallback = new DiffUtil.ItemCallback<WallpaperModel>() {
            @Override
            public boolean areItemsTheSame(WallpaperModel oldItem, WallpaperModel newItem) {
                return oldItem.wallpaper.getId() == newItem.wallpaper.getId();
            }

            @Override
            public boolean areContentsTheSame(WallpaperModel oldItem, WallpaperModel newItem) {
                return oldItem.equals(newItem);
            }
        };
        this.differ = new AsyncListDiffer<>(this, itemCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final DoubleWallpaperItemInflater inflater = DoubleWallpaperItemInflater.INSTANCE;
        LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater2, "from(...)");
        LayoutItemDoubleWallpaperBinding wallpaperBinding =
                (LayoutItemDoubleWallpaperBinding) inflater.invoke(inflater2, viewGroup, Boolean.FALSE);
        return new DoubleWallpaperViewHolder(wallpaperBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DoubleWallpaperViewHolder doubleWallpaperViewHolder = (DoubleWallpaperViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(doubleWallpaperViewHolder, "holder");
        // The index wraps by list size, so i = 4 with 3 items reads item 1. Since getItemCount is
        // the list size, bound positions already fall inside the list.
        doubleWallpaperViewHolder.isCurrentItem = ((WallpaperModel) this.differ.getCurrentList()
                .get(this.differ.getCurrentList().isEmpty() ? 0 : i % this.differ.getCurrentList().size())).isCurrentItem;

        // swapAnimator is lazy, so the first getValue here builds the AnimatorSet. Non-current
        // holders cancel it, so a recycled holder stops animating.
        if (doubleWallpaperViewHolder.isCurrentItem) {
            ((AnimatorSet) doubleWallpaperViewHolder.swapAnimator.getValue()).start();
        } else {
            ((AnimatorSet) doubleWallpaperViewHolder.swapAnimator.getValue()).cancel();
        }
        Wallpaper wallpaper =
                ((WallpaperModel) this.differ.getCurrentList().get(this.differ.getCurrentList().isEmpty() ? 0 : i % this.differ.getCurrentList().size())).wallpaper;

        LayoutItemDoubleWallpaperBinding viewHolderBinding = doubleWallpaperViewHolder.binding;

        // Glide tied to the image view cancels that view's earlier load when the holder is
        // rebound, then cross-fades in the new image.
        Glide.with(viewHolderBinding.ivWallpaperFirst)
                .load(wallpaper.getPrimaryUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolderBinding.ivWallpaperFirst);

        Glide.with(viewHolderBinding.ivWallpaperSecond)
                .load(wallpaper.getSecondaryUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolderBinding.ivWallpaperSecond);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }
}
