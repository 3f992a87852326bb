/*
 * Wraps failures reported by the AdMob and AppLovin SDKs in one sealed Exception type, so callers
 * can match on the network and still keep the SDK's own error object. Each subclass compares by
 * its message plus the wrapped error, and its hash mixes the same two values, so equal errors hash
 * alike.
 */
package com.android.haki.ads.base

import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError

sealed class AdapterError(message: String): Exception(message) {
    class AdmobError(override val message: String, private val error: AdError): AdapterError(message) {
        override fun toString(): String {
            return "AdmobError(message='$message', code=${error.code}, cause=${error.cause})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdmobError) return false

            if (message != other.message) return false
            if (error != other.error) return false

            return true
        }
        override fun hashCode(): Int {
            // The message hash is multiplied by 31 and the error's hash is added; for example, a
            // message hash of 2 and an error hash of 5 give 67.
            var result = message.hashCode()*31
            result += error.hashCode()
            return result
        }
    }

    class ApplovinError(override val message: String, private val error: MaxError): AdapterError(message) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplovinError) return false

            if (message != other.message) return false
            if (error != other.error) return false

            return true
        }
        override fun hashCode(): Int {
            var result = message.hashCode()*31
            result += error.hashCode()
            return result
        }

        override fun toString(): String {
            return "ApplovinError(message=$message, error=$error)"
        }
    }
}
