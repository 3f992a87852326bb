package app.wallpaper.listeners

import com.android.haki.ads.base.AdType

/**
 * An ad unit that keeps a pool of preloaded slots.
 */
interface AdSource {
    fun getId(): String

    fun refillAdPool()

    fun type(): AdType
}

/** A pool that keeps no preloaded slots. */
interface SizedPool
