/*
 * Both billing callbacks only write one log line with the purchase's products, the response code
 * and the debug message.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import timber.log.Timber

/**
 * Logs how consuming or acknowledging [purchase] ended; it grants nothing.
 */
class PurchaseCallback(private val purchase: Purchase) : ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    /**
     * The purchase token passed in is not logged; the products come from the purchase given at
     * construction.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        Timber.tag("Billing").i("consume ${purchase.products}: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        Timber.tag("Billing").i("acknowledge ${purchase.products}: ${result.responseCode} ${result.debugMessage}")
    }
}
