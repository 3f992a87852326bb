/*
 * Wraps a native unit through the banner-style AdWrapper and always reports the NATIVE format from
 * type().
 */
package ads.mediation;

import app.wallpaper.listeners.Banner;
import app.wallpaper.listeners.NativeAd2;

import com.android.haki.ads.base.AdType;

public final class NativeAdWrapper extends AdWrapper implements NativeAd2 {

    @Override
    public final AdType type() {
        return AdType.NATIVE;
    }

    public NativeAdWrapper(Banner unit, Banner banner) {
        super(unit, banner);
    }
}
