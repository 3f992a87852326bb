/*
 * Base empty fullscreen ad whose type defaults to INTERSTITIAL; its id is final, so every subclass
 * reports EmptyFullscreen.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd

open class EmptyFullscreen : EmptyAd() {

    override fun type(): AdType {
        return AdType.INTERSTITIAL
    }

    final override fun getId(): String = "EmptyFullscreen"

}
