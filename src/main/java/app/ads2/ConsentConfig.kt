/*
 * Puts ad SDK startup behind Google UMP consent. The constructor starts the SDK right away when
 * stored consent already permits ads. Otherwise requestConsent refreshes consent info and shows
 * the consent form if needed. It then calls initSdk, whose callback reports the outcome to the
 * caller. initSdk picks AppLovin or AdMob from the app's default network and does no work once the
 * initialized flag is set. The same flag lets requestConsent answer at once on later calls.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import app.analytics.HakiLog
import app.analytics.Logger
import app.common.CommitCallback
import app.ads.AppContextHolder
import app.ads2.ConsentHolder as ConsentHelper
import app.ads2.ConsentInfo as AdLoadCallback
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import haki.config.HakiEnvironment
import app.utils.DeviceUtils
import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class ConsentConfig(context: Context) {

    private val log by Logger("SDKManager")

    /**
     * Set after an SDK start; from then on initSdk and requestConsent return straight to their
     * callbacks.
     */
    private val initialized = AtomicBoolean(false)

    private val consentHelper: ConsentHelper

    init {
        consentHelper = ConsentHelper(context)
        Timber.d("Trying to consent and init sdk ads")
        if (consentHelper.gdprManager.consentInformation.canRequestAds()) {
            initSdk(context) {}
        }
    }

    fun initSdk(context: Context, callback: (AdLoadCallback) -> Unit) {
        if (initialized.get()) {
            // Repeat calls get a ConsentInfo built without a network argument.
            callback.invoke(AdLoadCallback())
            return
        }

        // Secondary processes need their own WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The main process is named after the package, so only other processes get a suffix.
            val processName = Application.getProcessName()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        val network = AppContextHolder.defaultNetwork()
        HakiLog.logDebug("Ads SDK Init: $network", log)
        // Example: APPLOVIN takes the first branch; every other network, not only ADMOB, falls
        // through to MobileAds.
        when (network) {
            Network.APPLOVIN -> {
                AppLovinSdk.getInstance(context).mediationProvider = "max"
                AppLovinSdk.getInstance(context).initializeSdk(CommitCallback(this, 23))
                // The callback fires right after initialization is started, not when the SDK's
                // completion callback runs.
                callback.invoke(AdLoadCallback(Network.APPLOVIN))
                initialized.set(true)
                HakiLog.logDebug("Applovin SDK Init Completed: ${"AppLovinSdk.getInstance(context)"}", log)
            }
            else -> {
                // Test device ids are set only on debuggable builds whose TEST_ADS meta-data check
                // passes.
                if (DeviceUtils.isDebuggable(AppContextHolder.getAppContext()) &&
                    DeviceUtils.getMetaData(context, "com.android.haki.TEST_ADS", true)
                ) {
                    val testDeviceIds = listOf(
                        AdRequest.DEVICE_ID_EMULATOR,
                        DeviceUtils.getDeviceId(context) ?: AdRequest.DEVICE_ID_EMULATOR
                    )
                    val configuration =
                        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                    MobileAds.setRequestConfiguration(configuration)
                    log.i(
                        "Admob setTestDeviceIds: ${
                            configuration.testDeviceIds
                        }"
                    )
                }
                MobileAds.initialize(context, InitCompleteListener(this))
                callback.invoke(AdLoadCallback(Network.ADMOB))
                initialized.set(true)
                HakiLog.logDebug("Admob SDK Init Completed: ${"MobileAds.initialize(context)"}", log)
            }
        }
    }

    fun requestConsent(context: Activity, callback: (ConsentResult) -> Unit) {

        if (initialized.get()) {
            callback.invoke(ConsentResult(true, null))
            return
        }
        HakiLog.logDebug("Starting to request consent", log)
        if (!consentHelper.gdprManager.consentInformation.canRequestAds()) {
            // Runs initSdk whatever the consent outcome, then passes that outcome's canRequestAds
            // and error to the caller.
            val onConsentFinished = { consent: ConsentResult ->
                log.d("Consent requested")
                initSdk(context) { callback(ConsentResult(consent.canRequestAds, consent.error)) }
            }
            val gdprManager = consentHelper.gdprManager
            // Both consent-info listeners passed below route their result here; a non-null error
            // ends the flow without a form.
            val onConsentUpdated = { error: Any? ->
                if (error != null) {
                    log.i("Hiện tại không thể hiển thị form")
                    onConsentFinished(ConsentResult(false, error as FormError))
                } else if (gdprManager.initialized) {
                    log.i("Form đang được hiển thị, không hiển thị lại")
                    onConsentFinished(ConsentResult(false, null))
                } else {
                    log.i("Chuẩn bị hiển thị form")
                    gdprManager.initialized = true
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        context,
                        ConsentFormDismissListener(gdprManager, onConsentFinished, context)
                    )
                }
            }
            val params = ConsentRequestParameters.Builder().apply {
                // Debug builds force EEA geography so that consent applies, and register this
                // device as a test device when its id is known.
                if (HakiEnvironment.isDebugEnabled.get()) {
                    val deviceId = DeviceUtils.getDeviceId(context)
                    val debugSettings = ConsentDebugSettings.Builder(context)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    Timber.i("Haki Device ID: $deviceId")
                    if (deviceId != null) {
                        debugSettings.addTestDeviceHashedId(deviceId)
                    }
                    setConsentDebugSettings(debugSettings.build())
                }
            }.build()

            gdprManager.consentInformation.requestConsentInfoUpdate(
                context,
                params,
                ConsentInfoListener(0, onConsentUpdated),
                ConsentInfoListener(1, onConsentUpdated)
            )
        } else {
            log.d("Consent already approved")
            // Consent already allows ads, so the caller gets true once initSdk runs, or at once if
            // it already has.
            initSdk(context) { callback(ConsentResult(true, null)) }
        }
    }
}
