package app.analytics

import android.app.Application

import app.observers.ErrorListener
import app.remoteconfig.BooleanPref
import app.remoteconfig.RemoteConfigProperty

import com.android.installreferrer.api.InstallReferrerClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KProperty

/**
 * Module that reports the Play install referrer once: at app start, until the flag is set, it asks
 * the Install Referrer service and waits for InstallReferrerListener to log it.
 */
class ReferrerFlagHolder : ErrorListener {
    /**
     * Stored under hk_install_referrer with default false, so a fresh install reads the referrer.
     */
    @JvmField
    val property: RemoteConfigProperty<Boolean> = BooleanPref(name = "hk_install_referrer", default = false)

    /** Set once the referrer has been read and logged. */
    var referrerLogged: Boolean by property

    override fun onAppInitialized(application: Application) {
        // Once the flag is set, no referrer connection is opened again.
        if (referrerLogged) return
        val client = InstallReferrerClient.newBuilder(application).build()
        // Runs off the main thread, and the coroutine waits until the listener resumes the
        // continuation.
        CoroutineScope(Dispatchers.IO).launch {
            // If the listener never resumes the continuation, this coroutine stays suspended.
            suspendCoroutine { continuation ->
                client.startConnection(InstallReferrerListener(client, this@ReferrerFlagHolder, continuation))
            }
        }
    }

    companion object {
        /**
         * Holds referrerLogged's KProperty for the delegate's get and set calls.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ReferrerFlagHolder::referrerLogged)
    }
}
