/*
 * Enumerates ad formats, each with a string id matching its constant name, and sorts them with
 * predicates. Banners and NATIVE count as inline, while INTERSTITIAL, APP_OPEN and the rewarded
 * kinds count as fullscreen, and UNDEFINED is neither.
 */
package dev.norletor.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class AdType(val id: String) {
    UNDEFINED("UNDEFINED"),
    BANNER("BANNER"),
    BANNER_RECTANGLE("BANNER_RECTANGLE"),
    BANNER_COLLAPSIBLE_TOP("BANNER_COLLAPSIBLE_TOP"),
    BANNER_COLLAPSIBLE_BOTTOM("BANNER_COLLAPSIBLE_BOTTOM"),
    NATIVE("NATIVE"),
    INTERSTITIAL("INTERSTITIAL"),
    APP_OPEN("APP_OPEN"),
    REWARDED("REWARDED"),
    REWARDED_INTERSTITIAL("REWARDED_INTERSTITIAL");

    /**
     * Any constant other than BANNER_COLLAPSIBLE_TOP yields "bottom", even one that is not
     * collapsible.
     */
    val collapsiblePosition: String
        get() = if (this == BANNER_COLLAPSIBLE_TOP) "top" else "bottom"

    fun isBanner(): Boolean {
        return this == BANNER || this == BANNER_RECTANGLE || this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM
    }

    fun isInline(): Boolean {
        return isBanner() || this == NATIVE
    }

    fun isRewarded(): Boolean {
        return this == REWARDED || this == REWARDED_INTERSTITIAL
    }

    fun isFullscreen(): Boolean {
        return this == INTERSTITIAL || this == APP_OPEN || isRewarded()
    }

    fun isCollapsible(): Boolean {
        return this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM
    }

    /**
     * True when both types fall in the same category, so INTERSTITIAL against REWARDED gives true
     * and BANNER against NATIVE gives true. UNDEFINED against anything gives false.
     */
    fun isSameType(ad: AdType?): Boolean {
        if (ad == null) return false
        if (isFullscreen() && ad.isFullscreen()) return true
        return isInline() && ad.isInline()
    }

    /**
     * Returns a new EmptyAd with no message, whichever constant it is called on.
     */
    fun dummyAd(): EmptyAd {
        return EmptyAd(null)
    }

    companion object {

    }
}
