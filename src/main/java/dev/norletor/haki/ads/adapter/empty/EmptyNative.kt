/*
 * Declares a placeholder native ad on EmptyInline, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import w9.NativeAd

internal class EmptyNative : EmptyInline(), NativeAd {
    override fun type(): AdType = AdType.NATIVE
}
