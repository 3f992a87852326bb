/*
 * Enumerates the ad formats the library handles and sorts them into groups through predicates:
 * five banner variants, native, three fullscreen formats and EMPTY, which belongs to none of the
 * groups. Each constant's id is the same text as its name, and getId returns it.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class AdType(private val id: String) {
    EMPTY("EMPTY"),

    // Banner
    BANNER("BANNER"),
    BANNER_ADAPTIVE("BANNER_ADAPTIVE"),
    BANNER_ADAPTIVE_RECTANGLE("BANNER_ADAPTIVE_RECTANGLE"),
    BANNER_COLLAPSIBLE_TOP("BANNER_COLLAPSIBLE_TOP"),
    BANNER_COLLAPSIBLE_BOTTOM("BANNER_COLLAPSIBLE_BOTTOM"),

    // Native
    NATIVE("NATIVE"),

    // Fullscreen
    INTERSTITIAL("INTERSTITIAL"),
    APP_OPEN("APP_OPEN"),
    REWARDED("REWARDED")
    ;

    fun isEmpty(): Boolean = (this == EMPTY)
    /**
     * Builds a new EmptyAd with its default message on every call.
     */
    fun emptyAd(): EmptyAd = EmptyAd()

    fun isNative(): Boolean = (this == NATIVE)
    fun isRewarded(): Boolean = (this == REWARDED)
    fun isBanner(): Boolean = (this == BANNER || this == BANNER_ADAPTIVE || this == BANNER_ADAPTIVE_RECTANGLE || this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM)
    fun isBannerRectangle(): Boolean = (this == BANNER_ADAPTIVE_RECTANGLE)
    fun isCollapsible(): Boolean = (this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM)
    /**
     * Any type other than BANNER_COLLAPSIBLE_TOP yields "bottom", including types that are not
     * collapsible, so the result only carries meaning once isCollapsible is true.
     */
    fun getCollapsiblePosition(): String = when(this) {
        BANNER_COLLAPSIBLE_TOP -> "top"
        else -> "bottom"
    }

    fun isInline(): Boolean = (this.isBanner() || this.isNative())
    fun isFullscreen(): Boolean {
        return this == INTERSTITIAL || this == APP_OPEN || this == REWARDED
    }

    fun getId(): String = id

    companion object {

    }
}
