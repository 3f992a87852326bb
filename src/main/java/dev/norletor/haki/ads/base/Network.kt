/*
 * Lists the ad networks, each paired with a lowercase string value.
 */
package dev.norletor.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"),
    APPLOVIN("applovin"),
    PANGLE("pangle");

    companion object {

    }
}
