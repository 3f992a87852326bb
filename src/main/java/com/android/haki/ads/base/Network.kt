/*
 * Ad networks, each carrying the lowercase string held in value.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"), APPLOVIN("applovin");

    companion object
}
