/*
 * Empty adaptive banner on the EmptyInline base, reporting BANNER_ADAPTIVE as its type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.BannerAdaptive

class EmptyBannerAdaptive : EmptyInline(), BannerAdaptive {

    override fun type(): AdType {
        return AdType.BANNER_ADAPTIVE
    }
}
