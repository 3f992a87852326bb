/*
 * Banner wrapper whose format is read from the wrapped collapsible unit rather than fixed, so one
 * class serves both the top and bottom positions. The no-argument constructor wraps a new
 * EmptyBannerCollapsible with a null banner.
 */
package ads.mediation;

import app.wallpaper.listeners.Banner;
import app.wallpaper.listeners.BannerCollapsibleAd;

import com.android.haki.ads.adapter.empty.EmptyBannerCollapsible;
import com.android.haki.ads.base.AdType;

import java.util.Objects;

public final class BannerCollapsibleAdWrapper extends AdWrapper implements BannerCollapsibleAd {
    public BannerCollapsibleAdWrapper(BannerCollapsibleAd unit, Banner banner) {
        super(unit, banner);
        Objects.requireNonNull(unit, "unit");
    }

    // The collapsible position (top or bottom) comes from the wrapped unit.
    @Override
    public final AdType type() {
        return ((BannerCollapsibleAd) this.unit).type();
    }

    public BannerCollapsibleAdWrapper() {
        this(new EmptyBannerCollapsible(), null);
    }

    /**
     * Precondition: the unit must also implement BannerCollapsibleAd, because type() casts it to
     * that interface.
     */
    public BannerCollapsibleAdWrapper(Banner unit, Banner banner) {
        super(unit, banner);
    }
}
