/*
 * Empty interstitial on the EmptyFullscreen base; its type is INTERSTITIAL, the same as the base.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.Interstitial

class EmptyInterstitial : EmptyFullscreen(), Interstitial {

    override fun type(): AdType {
        return AdType.INTERSTITIAL
    }
}
