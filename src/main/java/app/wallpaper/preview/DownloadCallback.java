package app.wallpaper.preview;

import com.wp3.features.wallpaper.DownloadQuality;
import com.wp3.features.wallpaper.Wallpaper;

import app.wallpaper.listeners.AdSession;
import core.CoroutineUnit;
import functions.ActionCallback;
import intrinsics.NullSafetyChecks;

/**
 * Runs once the download ad session is handed over, and starts the download with the quality
 * chosen earlier.
 */
public final class DownloadCallback implements ActionCallback {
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
    public final Object invoke(Object o) {
        AdSession session = (AdSession) o;
        WallpaperController controller = this.controller;
        NullSafetyChecks.checkNotNullParameter(controller, "this$0");
        Wallpaper wallpaper = this.wallpaper;
        NullSafetyChecks.checkNotNullParameter(wallpaper, "$wallpaper");
        DownloadQuality quality = this.quality;
        NullSafetyChecks.checkNotNullParameter(quality, "$quality");
        // The session must be non-null, but its contents are never read.
        NullSafetyChecks.checkNotNullParameter(session, "it");
        // A null type means the download is not tied to home or lock.
        controller.downloadWallpaper(null, wallpaper, quality, this.showInterstitial);
        return CoroutineUnit.INSTANCE;
    }
}
