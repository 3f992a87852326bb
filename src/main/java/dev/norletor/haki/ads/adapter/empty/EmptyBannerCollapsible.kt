/*
 * Declares a placeholder collapsible banner on EmptyInline whose type is fixed to the
 * bottom-collapsing variant.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import w9.CollapsibleBannerAd

internal class EmptyBannerCollapsible : EmptyInline(), CollapsibleBannerAd {
    override fun type() = AdType.BANNER_COLLAPSIBLE_BOTTOM
}
