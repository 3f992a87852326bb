/*
 * Wraps a banner unit together with a second banner and always reports the plain BANNER format.
 * The storage lives in AdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.Banner;
import app.wallpaper.listeners.BannerAd;

import com.android.haki.ads.base.AdType;

public final class BannerAdWrapper extends AdWrapper implements BannerAd {

    @Override
    public final AdType type() {
        return AdType.BANNER;
    }

    public BannerAdWrapper(Banner unit, Banner banner) {
        super(unit, banner);
    }
}
