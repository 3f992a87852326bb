/*
 * Supplies the size for rectangle-style adaptive AdMob banners. The width comes from
 * AdSizeUtils.resolveSize on the request's ad view, and the SDK picks the height for the device's
 * current orientation, with no max-height resource.
 */
package ads.nativead;

import android.content.Context;

import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.BannerAdaptiveRectangleAd;

import adsize.AdSizeUtils;

import com.android.haki.ads.base.AdType;
import com.google.android.gms.ads.AdSize;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobAdaptiveRectangleBannerAdapter extends AdMobBanner implements BannerAdaptiveRectangleAd {
    public AdMobAdaptiveRectangleBannerAdapter(String str) {
        super(str);
    }

    @Override
    public final AdSize getAdSize(Context context, AdRequestConfig adRequestConfig) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        // The orientation is read at call time, so the size matches how the screen was turned when
        // getAdSize ran. The context must be non-null for both calls.
        AdSize currentOrientationInlineAdaptiveBannerAdSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, AdSizeUtils.resolveSize(context, adRequestConfig.adView));
        Intrinsics.checkNotNullExpressionValue(currentOrientationInlineAdaptiveBannerAdSize, "getCurrentOrientationInl\u2026AdaptiveBannerAdSize(...)");
        return currentOrientationInlineAdaptiveBannerAdSize;
    }

    @Override
    public final AdType type() {
        // This type tag is what separates this adapter from the plain adaptive banner.
        return AdType.BANNER_ADAPTIVE_RECTANGLE;
    }
}
