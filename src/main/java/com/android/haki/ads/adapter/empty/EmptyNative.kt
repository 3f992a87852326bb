/*
 * Empty native ad on the EmptyInline base, reporting NATIVE as its type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.NativeAd2

class EmptyNative : EmptyInline(), NativeAd2 {

    override fun type(): AdType {
        return AdType.NATIVE
    }
}
