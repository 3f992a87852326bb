/*
 * Declares a placeholder app-open ad built on EmptyFullscreen, overriding only its reported type.
 */
package dev.norletor.haki.ads.adapter.empty

import dev.norletor.haki.ads.base.AdType

import u9.AppOpenAd

internal open class EmptyAppOpen : EmptyFullscreen(), AppOpenAd {
    override fun type(): AdType = AdType.APP_OPEN
}
