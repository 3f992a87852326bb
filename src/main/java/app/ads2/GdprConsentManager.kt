/*
 * Holds the UMP ConsentInformation for a context and a public initialized flag; @JvmField exposes
 * both as plain fields.
 */
package app.ads2

import android.content.Context
import app.analytics.Logger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class GdprConsentManager(context: Context) {
    private val log by Logger("GoogleGDPR")
    @JvmField
    var initialized = false
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
}
