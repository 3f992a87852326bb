/*
 * Empty app-open ad: inherits everything from EmptyFullscreen and only reports APP_OPEN as its
 * type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import app.wallpaper.listeners.AppOpenAd

open class EmptyAppOpen : EmptyFullscreen(), AppOpenAd {

    final override fun type(): AdType {
        return AdType.APP_OPEN
    }
}
