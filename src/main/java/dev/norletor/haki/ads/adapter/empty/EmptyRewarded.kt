/*
 * Declares a placeholder rewarded ad on EmptyFullscreen, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import u9.RewardedAd

internal class EmptyRewarded : EmptyFullscreen(), RewardedAd {
    override fun type(): AdType = AdType.REWARDED
}
