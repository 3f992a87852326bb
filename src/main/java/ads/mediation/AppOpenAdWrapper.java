/*
 * Marks a full-screen wrapper as the app-open format: type() always reports APP_OPEN, and the unit
 * and listener go straight to FullScreenAdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.AdListener;
import app.wallpaper.listeners.AppOpenAd;

import com.android.haki.ads.base.AdType;

public final class AppOpenAdWrapper extends FullScreenAdWrapper implements AppOpenAd {

    @Override
    public final AdType type() {
        return AdType.APP_OPEN;
    }

    public AppOpenAdWrapper(AdListener unit, AdListener listener) {
        super(unit, listener);
    }
}
