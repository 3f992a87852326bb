/*
 * Keeps the preview screen's apply button, loading animation and the view model's video state in
 * step with the Media3 player state. Idle and buffering mark the video as not playing and, for a
 * live wallpaper, disable apply and show the loading animation; ready marks it playing, enables
 * apply and hides the animation. State updates go through compare-and-set loops on the view
 * model's uiState flow.
 */
package app.wallpaper.preview;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.wp3.R;
import com.wp3.databinding.FragmentPreviewWallpaperListBinding;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import androidx.core.view.ViewKt;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreviewLoadingCallback implements Player.Listener {
    public final PreviewWallpaperListFragment fragment;

    public PreviewLoadingCallback(PreviewWallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        PreviewWallpaperListFragment previewWallpaperListFragment = this.fragment;
        FragmentPreviewWallpaperListBinding fragmentPreviewWallpaperListBinding = (FragmentPreviewWallpaperListBinding) previewWallpaperListFragment.getBinding();
        // With no binding the callback returns at once, and the view model state is left unchanged
        // too.
        if (fragmentPreviewWallpaperListBinding == null) {
            return;
        }

        // Only states 1 (idle), 2 (buffering) and 3 (ready) are handled; state 4 (ended) and any
        // other value change nothing.
        switch (state) {
            case 1:
            case 2:
                MutableStateFlow mutableLanguageState = previewWallpaperListFragment.getViewModel().uiState;

                Object expected;
                WallpaperState update;
                // Read, copy, compare-and-set is retried until no other writer changed uiState in
                // between, so a concurrent update is not overwritten. VideoState mask 13 is binary
                // 1101: bits 1, 4 and 8 keep wallpaperId, isLive and isRewarded, and the clear bit
                // 2 takes isPlaying from the argument, false. WallpaperState mask 3 keeps
                // wallpaper and list and replaces only videoState.
                do {
                    Object value;
                    expected = value = mutableLanguageState.getValue();
                    WallpaperState wallpaperState = (WallpaperState) value;
                    VideoState videoState = wallpaperState.videoState;
                    VideoState videoStateCopy = VideoState.copy(videoState, 0L, false, false, false, 13);

                    update = WallpaperState.copy(wallpaperState, null, null, videoStateCopy, 3);

                } while (!mutableLanguageState.compareAndSet(expected, update));
                View cardView = fragmentPreviewWallpaperListBinding.cvApply;
                Wallpaper wallpaper = ((WallpaperState) previewWallpaperListFragment.getViewModel().uiState.getValue()).wallpaper;
                boolean showLoading = false;
                // A null wallpaper counts as not live, so the button stays enabled.
                cardView.setEnabled(!(wallpaper != null && wallpaper.isLive()));

                LottieAnimationView lottieAnimationView = fragmentPreviewWallpaperListBinding.ivLoadingVideo;
                Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "ivLoadingVideo");
                Wallpaper liveWallpaper = ((WallpaperState) previewWallpaperListFragment.getViewModel().uiState.getValue()).wallpaper;
                // The animation shows only for a live wallpaper; each of these checks reads
                // uiState anew.
                if (liveWallpaper != null && liveWallpaper.isLive()) {
                    showLoading = true;
                }
                ViewKt.setVisible(lottieAnimationView, showLoading);
                Wallpaper currentWallpaper = ((WallpaperState) previewWallpaperListFragment.getViewModel().uiState.getValue()).wallpaper;
                // Live wallpapers get the wait_to_applied text, all others set_wallpaper.
                String applyText = (currentWallpaper == null || !currentWallpaper.isLive())
                        ? previewWallpaperListFragment.getString(R.string.set_wallpaper)
                        : previewWallpaperListFragment.getString(R.string.wait_to_applied);
                Intrinsics.checkNotNull(applyText);
                previewWallpaperListFragment.setApplyText(applyText);
                break;
            case 3:
                String readyText = previewWallpaperListFragment.getString(R.string.set_wallpaper);
                Intrinsics.checkNotNullExpressionValue(readyText, "getString(...)");
                previewWallpaperListFragment.setApplyText(readyText);
                fragmentPreviewWallpaperListBinding.cvApply.setEnabled(true);

                LottieAnimationView loadingView = fragmentPreviewWallpaperListBinding.ivLoadingVideo;
                Intrinsics.checkNotNullExpressionValue(loadingView, "ivLoadingVideo");
                ViewKt.setVisible(loadingView, false);
                MutableStateFlow readyState = previewWallpaperListFragment.getViewModel().uiState;

                Object expectedReady;
                WallpaperState readyUpdate;
                do {
                    Object value;
                    expectedReady = value = readyState.getValue();
                    WallpaperState readyWallpaperState = (WallpaperState) value;
                    VideoState readyVideoState = readyWallpaperState.videoState;
                    // Same mask trace as above, but isPlaying becomes true.
                    VideoState playingVideoState = VideoState.copy(readyVideoState, 0L, true, false, false, 13);

                    readyUpdate = WallpaperState.copy(readyWallpaperState, null, null, playingVideoState, 3);

                } while (!readyState.compareAndSet(expectedReady, readyUpdate));
                break;
        }
    }
}
