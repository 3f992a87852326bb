// Stand-in helper for the AppLovin stand-ins: the placeholder ad every load returns.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public final class PlaceholderMaxAd implements MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public PlaceholderMaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getNetworkName() { return "Placeholder"; }
    @Override public double getRevenue() { return 0.0; }
    @Override public MaxNativeAd getNativeAd() { return format == MaxAdFormat.NATIVE ? new MaxNativeAd() : null; }
}
