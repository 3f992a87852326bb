/*
 * Receives the ad session when a rewarded ad flow ends and hands control back to the stored
 * callback. If the session carries an extra value, the wallpaper is first reset through the
 * controller; either way, the callback is then called with false.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.Wallpaper;

import app.wallpaper.listeners.AdSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    // 0: after the download ad, 1: after the apply ad; both branches act the same
    public final int kind;
    public final WallpaperController controller;
    public final Wallpaper wallpaper;
    public final Function1 callback;

    public ResultCallback(WallpaperController controller, Wallpaper wallpaper, Function1 callback, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Function1 callback = this.callback;
        Wallpaper wallpaper = this.wallpaper;
        WallpaperController controller = this.controller;
        // The argument must be an AdSession; a null one fails on the field read below.
        AdSession session = (AdSession) o1;
        switch (kind) {
            case 0:
                if (session.extra != null) {
                    controller.resetWallpaper(wallpaper);
                }
                // When the callback is the PlayerCallback that ViewLifecycleAction passes along,
                // false becomes the flag it forwards to applyWallpaper or downloadWallpaper.
                callback.invoke(Boolean.FALSE);
                return unit;
            default:
                if (session.extra != null) {
                    controller.resetWallpaper(wallpaper);
                }
                callback.invoke(Boolean.FALSE);
                return unit;
        }
    }
}
