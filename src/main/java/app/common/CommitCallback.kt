package app.common

import app.ads2.ConsentConfig
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import timber.log.Timber

/**
 * Logs the AppLovin SDK's configuration once it has initialized. The kind is the merged-lambda
 * index and is unused.
 */
class CommitCallback(private val owner: ConsentConfig, private val kind: Int) : AppLovinSdk.SdkInitializationListener {
    /**
     * owner and kind are not read; this only logs.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Timber.tag("SDKManager").d("Applovin SDK initialized: $configuration")
    }
}
