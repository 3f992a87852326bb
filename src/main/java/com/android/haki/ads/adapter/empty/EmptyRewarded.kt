/*
 * Empty rewarded ad on the EmptyFullscreen base, reporting REWARDED as its type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.Rewarded

class EmptyRewarded : EmptyFullscreen(), Rewarded {

    override fun type(): AdType {
        return AdType.REWARDED
    }
}
