/*
 * Declares a placeholder rewarded interstitial on EmptyFullscreen, overriding only the type it
 * reports.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import u9.RewardedInterstitialAd

internal class EmptyRewardedInterstitial : EmptyFullscreen(), RewardedInterstitialAd {
    override fun type(): AdType = AdType.REWARDED_INTERSTITIAL
}
