/*
 * Empty adaptive rectangle banner on the EmptyInline base, reporting BANNER_ADAPTIVE_RECTANGLE as
 * its type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.BannerAdaptiveRectangleAd

class EmptyBannerAdaptiveRectangle : EmptyInline(), BannerAdaptiveRectangleAd {

    override fun type(): AdType {
        return AdType.BANNER_ADAPTIVE_RECTANGLE
    }
}
