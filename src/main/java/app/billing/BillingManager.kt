/*
 * Receives purchase updates from the billing client and settles one purchase per update. The
 * client is built in init with this object as its listener and with pending one-time purchases
 * enabled. A purchase with any product in trackedProductIds is consumed, and any other purchase is
 * acknowledged unless it already is. The list starts empty, so until IDs are added every purchase
 * takes the acknowledge path.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingManager(context: Context) : PurchasesUpdatedListener {

    val client: BillingClient
    val trackedProductIds = ArrayList<String>()

    init {
        // The client is built from the application context rather than from the context passed in.
        val ctx = context.applicationContext
        val builder = BillingClient.newBuilder(ctx)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())

        client = builder.build()
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // When the list is null, nothing is done.
        if (purchases != null) {
            // Only the first purchase that is not pending is handled
            val purchase = purchases.firstOrNull { it.purchaseState != Purchase.PurchaseState.PENDING }
            // When the list is empty or every purchase in it is pending, no purchase is settled.
            if (purchase != null) {
                val productIds = purchase.products

                // One matching product is enough: a purchase of products [a, b] is consumed when
                // only b is tracked.
                val isOurProduct = productIds.any { trackedProductIds.contains(it) }

                if (isOurProduct) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()

                        client.consumeAsync(consumeParams, PurchaseCallback(purchase))
                    }
                    // Returning here keeps a tracked purchase from also being acknowledged below.
                    return
                }

                // Skipping purchases that are already acknowledged keeps a repeated update from
                // acknowledging them twice.
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING && !purchase.isAcknowledged) {
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    client.acknowledgePurchase(acknowledgeParams, PurchaseCallback(purchase))
                }
            }
        }
    }
}
