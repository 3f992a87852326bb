/*
 * Lets callers tell an asset view to restyle itself without knowing its class.
 */
package com.android.haki.ads.base

/** A native ad asset view that re-applies its HakiAdView's native styles. */
interface Refreshable {
    fun refresh()
}
