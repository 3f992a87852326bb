/*
 * AppLovin adapter for medium-rectangle banners that creates a fixed-size MREC ad view; other
 * behaviour comes from AppLovinBannerAdapter.
 */
package applovin.adapter;

import app.wallpaper.listeners.BannerAdaptiveRectangleAd;

import android.app.Activity;
import android.widget.FrameLayout;

import com.android.haki.ads.base.AdType;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MrecAdapter extends AppLovinBannerAdapter implements BannerAdaptiveRectangleAd {

    public MrecAdapter(String str) {
        super(str);
    }

    @Override
    public MaxAdView createAdView(Activity activity) {
        MaxAdView maxAdView = new MaxAdView(this.unitId, MaxAdFormat.MREC, activity);
        // 300 by 250 dp is converted to pixels for the current screen; at density 2.0 this is
        // about 600 by 500 pixels.
        int dpToPx = AppLovinSdkUtils.dpToPx(activity, 300);
        int dpToPx2 = AppLovinSdkUtils.dpToPx(activity, 250);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx, dpToPx2));
        return maxAdView;
    }

    @Override
    public AdType type() {
        return AdType.BANNER_ADAPTIVE_RECTANGLE;
    }
}
