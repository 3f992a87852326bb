/*
 * Declares a placeholder interstitial built on EmptyFullscreen, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import u9.InterstitialAd

internal class EmptyInterstitial : EmptyFullscreen(), InterstitialAd {
    override fun type(): AdType = AdType.INTERSTITIAL
}
