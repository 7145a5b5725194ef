/*
 * First stage of a history query: in-app records from a successful response are merged into the
 * tracker history, newly seen ones are collected in purchaseSet, and the subscription query then
 * starts with a SubsHistoryListener carrying the same set and callback.
 */
package iap.tracker

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.QueryPurchaseHistoryParams

class InAppHistoryListener(
    val tracker: InAppPurchaseTracker,
    val purchaseSet: MutableSet<InAppHistoryPurchase>,
    val callback: (Set<InAppHistoryPurchase>) -> Unit
) : PurchaseHistoryResponseListener {

    override fun onPurchaseHistoryResponse(
        result: BillingResult,
        list: List<PurchaseHistoryRecord>?
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            InAppPurchaseTracker.addHistoryRecords(tracker, BillingClient.SkuType.INAPP, list, purchaseSet)
        }
        // Subscriptions are queried once the in-app history has been handled.
        val listener = SubsHistoryListener(tracker, purchaseSet, callback)
        val params = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.SkuType.SUBS)
            .build()
        // With no billing client the chain stops here and the callback never runs.
        tracker.billingClient?.queryPurchaseHistoryAsync(params, listener)
    }

}
