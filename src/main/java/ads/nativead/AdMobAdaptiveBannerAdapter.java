/*
 * Supplies the size for adaptive AdMob banners. The width comes from AdSizeUtils.resolveSize on
 * the request's ad view, and the height is capped by the ad_banner_max_height dimension resource.
 * type() reports BANNER_ADAPTIVE.
 */
package ads.nativead;

import android.content.Context;

import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.BannerAdaptive;

import adsize.AdSizeUtils;

import com.android.haki.ads.base.AdType;
import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.Intrinsics;
import com.wp3.R;

public final class AdMobAdaptiveBannerAdapter extends AdMobBanner implements BannerAdaptive {
    public AdMobAdaptiveBannerAdapter(String str) {
        super(str);
    }

    @Override
    public final AdSize getAdSize(Context context, AdRequestConfig adRequestConfig) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        // getDimension returns a float, and the cast drops its fraction, so 90.6 becomes 90. The
        // context must be non-null because both the width lookup and the resources use it.
        AdSize inlineAdaptiveBannerAdSize = AdSize.getInlineAdaptiveBannerAdSize(AdSizeUtils.resolveSize(context, adRequestConfig.adView), (int) context.getResources().getDimension(R.dimen.ad_banner_max_height));
        Intrinsics.checkNotNullExpressionValue(inlineAdaptiveBannerAdSize, "getInlineAdaptiveBannerAdSize(...)");
        return inlineAdaptiveBannerAdSize;
    }

    @Override
    public final AdType type() {
        return AdType.BANNER_ADAPTIVE;
    }
}
