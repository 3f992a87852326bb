/*
 * Bundles an ads-enabled flag with lateinit app-open, consent and factory references, which must
 * be assigned before they are read.
 */
package app.ads2

import ads.mediation.AdFactory
import app.analytics.Logger

class AdsManager {

    internal val log by Logger("HakiAdManager")

    var isEnabled = true

    lateinit var appOpenManager: AdManager

    lateinit var sdkManager: ConsentConfig

    lateinit var adFactory: AdFactory
}
