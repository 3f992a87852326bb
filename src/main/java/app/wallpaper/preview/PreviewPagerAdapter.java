/*
 * Feeds a ViewPager2 with one page fragment per WallpaperItem held in an AsyncListDiffer. An item
 * with a wallpaper becomes a live or still preview fragment that gets the wallpaper under the
 * "wallpaper" argument key. An item without one becomes the last page. Stable ids come from
 * wallpaper ids, with Long.MIN_VALUE for the item without a wallpaper, so getItemId and
 * containsItem let FragmentStateAdapter keep or drop saved fragments as the list changes.
 */
package app.wallpaper.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends FragmentStateAdapter {
    /**
     * Every read goes through getCurrentList, which changes only when a diff finishes, so the
     * count, the ids and the created pages all describe the same list.
     */
    public final AsyncListDiffer<WallpaperItem> differ;

    public PreviewPagerAdapter(PreviewWallpaperListFragment previewWallpaperListFragment) {
        super(previewWallpaperListFragment);
        Intrinsics.checkNotNullParameter(previewWallpaperListFragment, "fragment");
        this.differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<WallpaperItem>() {
            @Override
            public boolean areItemsTheSame(WallpaperItem oldItem, WallpaperItem newItem) {
                // The same wallpaper id, or both the trailing "see all" item.
                if (oldItem.wallpaper == null || newItem.wallpaper == null) {
                    // Reference comparison here is true only when both items have no wallpaper, or
                    // both hold the very same wallpaper object.
                    return oldItem.wallpaper == newItem.wallpaper;
                }
                // A matching id marks the same page even when other fields differ;
                // areContentsTheSame then decides whether the page needs rebinding.
                return oldItem.wallpaper.getId() == newItem.wallpaper.getId();
            }

            @Override
            public boolean areContentsTheSame(WallpaperItem oldItem, WallpaperItem newItem) {
                // Relies on WallpaperItem.equals for the content check.
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public final Fragment createFragment(int i) {
        // i indexes the current list, so it must be below getItemCount.
        final Wallpaper wallpaper = this.differ.getCurrentList().get(i).wallpaper;
        Fragment previewImageFragment;
        if (wallpaper != null) {
            // Live wallpapers get the live preview page and return at once; all other wallpapers
            // fall through to the still-image page.
            if (wallpaper.isLive()) {
                LivePreviewFragment livePreviewFragment = new LivePreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("wallpaper", wallpaper);
                livePreviewFragment.setArguments(bundle);
                return livePreviewFragment;
            }
            previewImageFragment = new PreviewImageFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("wallpaper", wallpaper);
            previewImageFragment.setArguments(bundle2);
        } else {
            // An item with no wallpaper becomes the final page; no arguments are passed to it.
            previewImageFragment = new PreviewLastPageFragment();
        }
        return previewImageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final long getItemId(int i) {
        // This must agree with containsItem, since both go through itemId.
        return itemId(this.differ.getCurrentList().get(i));
    }

    @Override
    public final boolean containsItem(long j) {
        // A linear scan over the current list. A false result lets the adapter discard the saved
        // fragment for that id.
        for (WallpaperItem item : this.differ.getCurrentList()) {
            if (itemId(item) == j) {
                return true;
            }
        }
        return false;
    }

    private static long itemId(WallpaperItem item) {
        // For example, a list holding ids 7 and 9 followed by an item without a wallpaper yields
        // ids 7, 9 and Long.MIN_VALUE.
        return item.wallpaper == null ? Long.MIN_VALUE : item.wallpaper.getId();
    }
}
