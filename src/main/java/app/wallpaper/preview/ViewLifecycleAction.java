/*
 * Zero-argument action that, once the fragment's view is at least resumed, launches a coroutine in
 * the view lifecycle scope to request a rewarded ad. Kind 0 launches ApplyAdCoroutine and kind 1
 * launches DownloadAdCoroutine; both carry the wallpaper, the controller and a PlayerCallback that
 * ResultCallback later calls. Because the scope belongs to the view lifecycle, the launched work
 * is cancelled when the view is destroyed. Failures are swallowed: a missing view returns quietly,
 * and launch errors are printed.
 */
package app.wallpaper.preview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import app.ui.base.BaseViewBindingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ViewLifecycleAction implements Function0<Unit> {
    // 0: rewarded ad before applying, 1: rewarded ad before downloading
    public final int kind;
    public final BaseViewBindingFragment fragment;
    public final Wallpaper wallpaper;
    public final WallpaperController controller;
    public final Function1 callback;

    /**
     * Apply constructor; the preview list fragment is also the controller.
     */
    public ViewLifecycleAction(PreviewWallpaperListFragment fragment, Wallpaper wallpaper, PreviewWallpaperListFragment controller, PlayerCallback callback) {
        this.kind = 0;
        this.fragment = fragment;
        this.wallpaper = wallpaper;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        // RESUMED is the minimum view state for launching, so a paused or stopped view launches
        // nothing.
        Lifecycle.State minState = Lifecycle.State.RESUMED;
        int kind = this.kind;
        Function1 callback = this.callback;
        Wallpaper wallpaper = this.wallpaper;
        WallpaperController controller = this.controller;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "$this_onSetWallpaper");
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$it");
                LifecycleOwner viewLifecycleOwner;
                try {
                    // AndroidX throws IllegalStateException here when the fragment has no view, as
                    // before onCreateView or after onDestroyView; the catch turns that into a
                    // silent no-op.
                    viewLifecycleOwner = fragment.getViewLifecycleOwner();
                } catch (Exception e1) {
                    return unit;
                }
                Intrinsics.checkNotNull(viewLifecycleOwner);
                // Unlike kind 1, the lifecycle state check is itself wrapped here, so an exception
                // from reading the state is printed rather than thrown.
                try {
                    if (viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(minState)) {
                        try {
                            // launch builds the running copy through create with its own
                            // continuation, so the null passed here only applies to this template
                            // instance.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyAdCoroutine(wallpaper, controller, null, callback));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "$this_onDownloadClick");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Intrinsics.checkNotNullParameter(callback, "$it");
                LifecycleOwner viewLifecycleOwner;
                try {
                    viewLifecycleOwner = fragment.getViewLifecycleOwner();
                } catch (Exception e1) {
                    return unit;
                }
                Intrinsics.checkNotNull(viewLifecycleOwner);
                if (viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(minState)) {
                    try {
                        // The same launch as kind 0, but with DownloadAdCoroutine, which requests
                        // the ad without wallpaper parameters.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadAdCoroutine(wallpaper, controller, null, callback));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Download constructor; it takes any fragment and a separate controller, and its argument
     * order differs from the apply constructor.
     */
    public ViewLifecycleAction(BaseViewBindingFragment fragment, WallpaperController controller, Wallpaper wallpaper, PlayerCallback callback) {
        this.kind = 1;
        this.fragment = fragment;
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }
}
