/*
 * Receives a boolean when a preview action may go ahead, and opens the matching follow-up. Kind 0
 * (set wallpaper) picks a screen type, through a sheet for non-live wallpapers, and then applies
 * or downloads. Kind 1 (download) shows a quality sheet whose choice triggers an interstitial
 * before the download. The received boolean is forwarded as the last argument of applyWallpaper or
 * downloadWallpaper. Each constructor fixes the kind.
 */
package app.wallpaper.preview;

import com.wp3.MainActivity;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperType;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import app.dialog.DownloadBottomSheet;
import app.dialog.SetWallpaperBottomSheet;
import app.ads.AppContextHolder;
import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.DownloadQuality;
import app.ui.base.BaseViewBindingFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCallback implements Function1 {
    // 0: set-wallpaper flow, 1: download flow
    public final int kind;
    public final Wallpaper wallpaper;
    public final BaseViewBindingFragment fragment;
    public final WallpaperController controller;

    /**
     * Set-wallpaper constructor; the preview list fragment serves both as the fragment and as the
     * controller, so it must implement WallpaperController.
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
        // The argument must be a non-null Boolean; anything else fails on the cast or on unboxing.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
                Intrinsics.checkNotNullParameter(fragment, "$this_onSetWallpaper");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The chosen screen: applied when the file is on disk, else downloaded in 4K first.
                Function1<WallpaperType, Unit> callback = type -> {
                    if (wallpaper.isDownloaded()) controller.applyWallpaper(type, booleanValue, wallpaper);
                    else controller.downloadWallpaper(type, wallpaper, DownloadQuality._4K, booleanValue);
                    return Unit.INSTANCE;
                };
                // Live wallpapers skip the sheet and go straight to the home screen type.
                if (!wallpaper.isLive()) {
                    SetWallpaperBottomSheet sheet = new SetWallpaperBottomSheet(callback);
                    MainActivity activity = fragment.getMainActivity();
                    // The sheet is shown only while the fragment has a main activity; otherwise
                    // nothing happens.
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
                // The chosen row (0 Full HD, 1 4K) is downloaded after the interstitial.
                DownloadBottomSheet sheet = new DownloadBottomSheet(row -> {
                    // DownloadQuality.values()[row] maps the sheet row to a constant, so row 1
                    // picks the second constant; a row outside the enum range throws
                    // ArrayIndexOutOfBoundsException.
                    AppContextHolder.handleClick("scPreview_Download_CLICK", AdType.INTERSTITIAL, new DownloadCallback(DownloadQuality.values()[row], wallpaper, controller, booleanValue));
                    return Unit.INSTANCE;
                });
                MainActivity activity = fragment.getMainActivity();
                if (activity != null) {
                    activity.showDialog(sheet);
                }
                return unit;
            }
        }
    }

    /**
     * Download constructor; any fragment type works here, with a separate controller.
     */
    public PlayerCallback(BaseViewBindingFragment fragment, Wallpaper wallpaper, WallpaperController controller) {
        this.kind = 1;
        this.fragment = fragment;
        this.wallpaper = wallpaper;
        this.controller = controller;
    }
}
