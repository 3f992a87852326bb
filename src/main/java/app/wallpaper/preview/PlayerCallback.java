package app.wallpaper.preview;

import com.wp3.MainActivity;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperType;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import app.dialog.DownloadBottomSheet;
import app.dialog.SetWallpaperBottomSheet;
import app.ads2.CallbackAdapter;
import app.ui.base.BaseViewBindingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the Boolean passed on after the ad and opens the matching sheet. kind is fixed by which
 * constructor built the instance.
 */
public final class PlayerCallback implements Function1 {
    // 0: set-wallpaper flow, 1: download flow
    public final int kind;
    public final Wallpaper wallpaper;
    public final BaseViewBindingFragment fragment;
    public final WallpaperController controller;

    /**
     * Set-wallpaper flow, kind 0. The same fragment serves as both host and controller.
     */
    public PlayerCallback(Wallpaper wallpaper, PreviewWallpaperListFragment fragment, PreviewWallpaperListFragment controller) {
        this.kind = 0;
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        WallpaperController controller = this.controller;
        Wallpaper wallpaper = this.wallpaper;
        BaseViewBindingFragment fragment = this.fragment;
        // A non-Boolean value fails the cast, and null fails on unboxing.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Intrinsics.checkNotNullParameter(fragment, "$this_onSetWallpaper");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                SelectionCallback callback = new SelectionCallback(wallpaper, controller, booleanValue);
                // Live wallpapers get no sheet and go straight to HOME. Only static ones let the
                // user choose through SetWallpaperBottomSheet.
                if (!wallpaper.isLive()) {
                    SetWallpaperBottomSheet sheet = new SetWallpaperBottomSheet(new CallbackAdapter(6, callback));
                    MainActivity activity = fragment.getMainActivity();
                    // Without a MainActivity the sheet is never shown and the request is dropped
                    // silently.
                    if (activity != null) {
                        activity.showDialog(sheet);
                    }
                } else {
                    callback.invoke(WallpaperType.HOME);
                }
                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "$this_onDownloadClick");
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                DownloadBottomSheet sheet = new DownloadBottomSheet(new SelectionCallback(controller, wallpaper, booleanValue));
                MainActivity activity = fragment.getMainActivity();
                if (activity != null) {
                    activity.showDialog(sheet);
                }
                return unit;
            }
        }
    }

    /**
     * Download flow, kind 1.
     */
    public PlayerCallback(BaseViewBindingFragment fragment, Wallpaper wallpaper, WallpaperController controller) {
        this.kind = 1;
        this.fragment = fragment;
        this.wallpaper = wallpaper;
        this.controller = controller;
    }
}
