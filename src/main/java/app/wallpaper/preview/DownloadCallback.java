/*
 * Invoked by the ad layer when the interstitial shown before a download ends, and starts the
 * download of the captured wallpaper at the captured quality. The session it receives is only
 * checked for null; its contents play no part.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.Wallpaper;

import app.wallpaper.listeners.AdSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements Function1<AdSession, Unit> {
    public final WallpaperController controller;
    public final Wallpaper wallpaper;
    public final DownloadQuality quality;
    public final boolean showInterstitial;

    public DownloadCallback(DownloadQuality quality, Wallpaper wallpaper, WallpaperController controller, boolean showInterstitial) {
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.quality = quality;
        this.showInterstitial = showInterstitial;
    }

    @Override
    public final Unit invoke(AdSession o) {
        AdSession session = (AdSession) o;
        WallpaperController controller = this.controller;
        // Each captured value and the session must be non-null; a null one throws before the
        // download begins.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Wallpaper wallpaper = this.wallpaper;
        Intrinsics.checkNotNullParameter(wallpaper, "$wallpaper");
        DownloadQuality quality = this.quality;
        Intrinsics.checkNotNullParameter(quality, "$quality");
        Intrinsics.checkNotNullParameter(session, "it");
        // The screen type is null because this path only downloads and sets no wallpaper;
        // showInterstitial is passed through unchanged.
        controller.downloadWallpaper(null, wallpaper, quality, this.showInterstitial);
        return Unit.INSTANCE;
    }
}
