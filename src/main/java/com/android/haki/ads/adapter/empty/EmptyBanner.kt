/*
 * Empty banner ad on the EmptyInline base, reporting BANNER as its type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.BannerAd

class EmptyBanner : EmptyInline(), BannerAd {

    override fun type(): AdType {
        return AdType.BANNER
    }
}
