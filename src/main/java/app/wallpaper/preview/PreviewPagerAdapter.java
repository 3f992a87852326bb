package app.wallpaper.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import pager.FragmentPageAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends FragmentPageAdapter {
    public final androidx.recyclerview.widget.g_2 differ;

    public PreviewPagerAdapter(PreviewWallpaperListFragment previewWallpaperListFragment) {
        super(previewWallpaperListFragment);
        Intrinsics.checkParameterNotNull(previewWallpaperListFragment, "fragment");
        // Pages come from the differ's current list; getItemCount and createFragment both read
        // that list, so they stay in step.
        this.differ = new androidx.recyclerview.widget.g_2(this, new com.airbnb.epoxy.y_2(4));
    }

    @Override
    public final Fragment createFragment(int i) {
        final Wallpaper wallpaper = ((PreviewItem) this.differ.f.get(i)).wallpaper;
        Fragment previewImageFragment;
        // An item with a null wallpaper gets PreviewLastPageFragment instead of a wallpaper
        // preview.
        if (wallpaper != null) {
            if (wallpaper.isLive()) {
                int i2 = LivePreviewFragment.DEFAULT_ARG;
                LivePreviewFragment livePreviewFragment = new LivePreviewFragment();
                Bundle bundle = new Bundle();
                // The wallpaper is passed as a Serializable under the "wallpaper" key, so the
                // receiving fragment must read that exact key.
                bundle.putSerializable("wallpaper", wallpaper);
                livePreviewFragment.setArguments(bundle);
                return livePreviewFragment;
            }
            int i3 = PreviewImageFragment.INITIAL_VALUE;
            previewImageFragment = new LivePreviewFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("wallpaper", wallpaper);
            previewImageFragment.setArguments(bundle2);
        } else {
            previewImageFragment = new PreviewLastPageFragment();
        }
        return previewImageFragment;
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }
}
