/*
 * Banner wrapper whose type() always answers BANNER_ADAPTIVE. Both constructor arguments are
 * handed unchanged to AdWrapper.
 */
package ads.mediation;

import app.wallpaper.listeners.Banner;
import app.wallpaper.listeners.BannerAdaptive;

import com.android.haki.ads.base.AdType;

public final class BannerAdaptiveAdWrapper extends AdWrapper implements BannerAdaptive {

    @Override
    public final AdType type() {
        return AdType.BANNER_ADAPTIVE;
    }

    public BannerAdaptiveAdWrapper(Banner unit, Banner banner) {
        super(unit, banner);
    }
}
