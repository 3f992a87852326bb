/*
 * Base empty inline ad whose type defaults to BANNER, overridden by the inline subclasses here.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd

open class EmptyInline : EmptyAd() {

    override fun type(): AdType {
        return AdType.BANNER
    }
}
