/*
 * Declares a placeholder banner built on EmptyInline, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import w9.BannerAd

internal class EmptyBanner : EmptyInline(), BannerAd {
    override fun type(): AdType = AdType.BANNER
}
