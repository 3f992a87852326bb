/*
 * Touch listener for two preview screens, chosen by kind. Kind 0 records that the user has seen
 * the preview hint and hides the hint layout. Kind 1, on the zoom screen, may request an ad at the
 * start of a gesture and then posts the follow-up work to the lock-screen view. Both kinds return
 * true, which under Android's touch rules consumes each event, so the view's own handling does not
 * see it.
 */
package app.wallpaper.preview;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wp3.databinding.FragmentZoomWallpaperBinding;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import app.core.WallpaperPreferences;
import app.ui.base.BaseViewBindingFragment;
import app.wallpaper.LiveWallpaperPreview;
import app.wallpaper.WallpaperState;
import app.wallpaper.WallpaperViewModel;
import androidx.core.view.ViewKt;
import app.ads.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import zoom.PostRunnable;

public final class TouchHandler implements View.OnTouchListener {
    // 0: dismiss the preview hint overlay, 1: swipe on the zoom screen
    public final int kind;
    public final BaseViewBindingFragment owner;
    /**
     * Either the hint ConstraintLayout (kind 0) or the zoom screen binding (kind 1); the switch
     * casts it to match, so a mismatched pair fails with ClassCastException.
     */
    public final Object target;

    public TouchHandler(BaseViewBindingFragment owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        Object target = this.target;
        BaseViewBindingFragment owner = this.owner;
        switch (kind) {
            case 0:
                PreviewWallpaperListFragment fragment = (PreviewWallpaperListFragment) owner;
                ConstraintLayout layout = (ConstraintLayout) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(layout, "$this_apply");
                // The fragment's preferences must be initialised; if they are not, Kotlin's
                // uninitialized-property exception is thrown before the flag is saved.
                if (fragment.preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // The flag is written through the shared preferences singleton, not through the
                // fragment's field.
                WallpaperPreferences.INSTANCE.setPref_hasSeenPreview(true);
                ViewKt.setVisible(layout, false);
                return true;
            default:
                LiveWallpaperPreview preview = (LiveWallpaperPreview) owner;
                FragmentZoomWallpaperBinding binding = (FragmentZoomWallpaperBinding) target;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_bind");
                // onTouch fires for every MotionEvent of a gesture. While the state is loaded and
                // hasAnimated is false, the ad is requested once per gesture, on ACTION_DOWN.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && preview.getViewModel3().getUiState().getValue() == WallpaperState.Loaded.INSTANCE && !preview.hasAnimated) {
                    AppContextHolder.handleClick("scZoomIn_SWIPE", null, session -> {
                        // Posting queues the runnable on the view's message queue, so it runs
                        // after the current touch handling returns.
                        binding.clLockScreen.post(new PostRunnable(0, preview, binding));
                        return Unit.INSTANCE;
                    });
                }
                return true;
        }
    }
}
