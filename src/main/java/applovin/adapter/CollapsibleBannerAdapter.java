/*
 * AppLovin banner adapter that only changes the reported type to a bottom collapsible banner;
 * everything else is inherited from AppLovinBannerAdapter.
 */
package applovin.adapter;

import app.wallpaper.listeners.BannerCollapsibleAd;

import com.android.haki.ads.base.AdType;

public final class CollapsibleBannerAdapter extends AppLovinBannerAdapter implements BannerCollapsibleAd {

    public CollapsibleBannerAdapter(String str) {
        super(str);
    }

    @Override
    public AdType type() {
        return AdType.BANNER_COLLAPSIBLE_BOTTOM;
    }
}
