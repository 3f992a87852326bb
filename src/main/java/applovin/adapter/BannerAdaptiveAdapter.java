/*
 * AppLovin banner adapter that reports the adaptive banner type; all other behaviour is inherited
 * from AppLovinBannerAdapter.
 */
package applovin.adapter;

import app.wallpaper.listeners.BannerAdaptive;

import com.android.haki.ads.base.AdType;

public final class BannerAdaptiveAdapter extends AppLovinBannerAdapter implements BannerAdaptive {

    public BannerAdaptiveAdapter(String str) {
        super(str);
    }

    @Override
    public AdType type() {
        return AdType.BANNER_ADAPTIVE;
    }
}
