/*
 * Declares a placeholder rectangle banner built on EmptyInline, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import w9.RectangleBannerAd

internal class EmptyBannerRectangle : EmptyInline(), RectangleBannerAd {
    override fun type() = AdType.BANNER_RECTANGLE
}
