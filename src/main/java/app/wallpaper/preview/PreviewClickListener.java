/*
 * Routes clicks on the wallpaper preview screen to a fragment action chosen by an integer code
 * fixed at construction, so one listener class serves several buttons.
 */
package app.wallpaper.preview;

import android.view.View;

import com.wp3.screens.preview.PreviewWallpaperListFragment;

import app.ads.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewWallpaperListFragment fragment;
    public final int action;

    public PreviewClickListener(PreviewWallpaperListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PreviewWallpaperListFragment fragment = this.fragment;

        // Code 0 calls the fragment's back handling; code 1 records a favourite click and passes a
        // PreviewClickHandler with code 2; every other code, including unexpected ones, records a
        // crop click with handler code 3.
        switch (action) {
            case 0:
                PreviewWallpaperListFragment.Companion companion = PreviewWallpaperListFragment.Companion;
                // The null check reports a missing fragment under the name this$0 before the
                // fragment is used.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                break;
            case 1:
                PreviewWallpaperListFragment.Companion companion2 = PreviewWallpaperListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppContextHolder.trackClick("scPreview_Favourite_CLICK", null, new PreviewClickHandler(fragment, 2));
                break;
            default:
                PreviewWallpaperListFragment.Companion companion3 = PreviewWallpaperListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppContextHolder.trackClick("scPreview_Crop_CLICK", null, new PreviewClickHandler(fragment, 3));
                break;
        }
    }
}
