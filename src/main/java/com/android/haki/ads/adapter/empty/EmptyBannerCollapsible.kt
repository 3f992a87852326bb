/*
 * Empty collapsible banner on the EmptyInline base, whose type is BANNER_COLLAPSIBLE_BOTTOM.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.BannerCollapsibleAd

class EmptyBannerCollapsible : EmptyInline(), BannerCollapsibleAd {

    override fun type(): AdType {
        return AdType.BANNER_COLLAPSIBLE_BOTTOM
    }
}
