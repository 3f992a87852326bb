/*
 * Banner wrapper for the adaptive rectangle format: type() always returns
 * BANNER_ADAPTIVE_RECTANGLE, and the unit and banner pass straight to AdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.Banner;
import app.wallpaper.listeners.BannerAdaptiveRectangleAd;

import com.android.haki.ads.base.AdType;

public final class BannerAdaptiveRectangleAdWrapper extends AdWrapper implements BannerAdaptiveRectangleAd {

    @Override
    public final AdType type() {
        return AdType.BANNER_ADAPTIVE_RECTANGLE;
    }

    public BannerAdaptiveRectangleAdWrapper(Banner unit, Banner banner) {
        super(unit, banner);
    }
}
