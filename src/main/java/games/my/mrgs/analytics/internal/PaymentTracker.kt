/*
 * Handles payment validation responses from the transfer manager and decides whether to report
 * each purchase. onSuccess requires HTTP-style status 200 and a "response" object, and builds a
 * PaymentCheck from it. Subscriptions go to trackSubscription and other purchases to
 * reportPurchaseToAppsFlyer. Both helpers act only when the analytics instance is
 * InternalAnalytics.
 */
package games.my.mrgs.analytics.internal

import app.misc.utils.Preconditions
import app.purchase.events.SubscriptionEvent
import app.purchase.events.TrialEvent
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.analytics.MRGSAnalytics
import games.my.mrgs.internal.MRGSTransferManager
import org.json.JSONObject

internal class PaymentTracker : MRGSTransferManager.TransferListener {

    companion object {
        /**
         * Sends one event per product. It sends a TrialEvent during a trial period, and otherwise
         * a SubscriptionEvent. A failure on one product is logged and the loop continues with the
         * next.
         */
        fun trackSubscription(check: PaymentCheck) {
            val analytics = MRGSAnalytics.getInstance()
            if (analytics is InternalAnalytics) {
                val products: List<PaymentCheck.ProductInfo> = check.products
                val transactionId = check.transactionId
                for (product in products) {
                    try {
                        if (check.trialPeriod) {
                            val billingName = "google"
                            Preconditions.checkNotEmpty(billingName, "billingName cannot be null or empty.")
                            Preconditions.checkNotEmpty(transactionId, "transactionId cannot be null or empty.")

                            Preconditions.checkNotNull(product, "product cannot be null.")
                            val eventInfo = TrialEvent(transactionId, product)
                            analytics.sendTrial(eventInfo)
                        } else {
                            val status = check.json.optInt(
                                "status", PaymentCheck.PaymentStatus.UNKNOWN.code
                            )
                            // A subscription counts as new only for status OK (0); a missing
                            // status becomes UNKNOWN (-1), so it is not new.
                            val isNewSubscription = status == PaymentCheck.PaymentStatus.OK.code
                            val isTestPurchase = check.testPurchase

                            val billingName = "google"
                            Preconditions.checkNotEmpty(billingName, "billingName cannot be null or empty.")
                            Preconditions.checkNotEmpty(transactionId, "transactionId cannot be null or empty.")

                            Preconditions.checkNotNull(product, "product cannot be null.")
                            val eventInfo = SubscriptionEvent(
                                transactionId,
                                product,
                                isNewSubscription,
                                isTestPurchase
                            )
                            analytics.sendSubscription(eventInfo)
                        }
                    } catch (e: java.lang.Exception) {
                        MRGSLog.d("MRGSAnalytics trackSubscription failed: $e")
                    }
                }
            }
        }

        /**
         * Sends one purchase per product, all sharing the transactionId. Test purchases are
         * reported with zero revenue, so two test products yield two events with revenue 0.0.
         */
        fun reportPurchaseToAppsFlyer(check: PaymentCheck) {
            val analytics = MRGSAnalytics.getInstance()
            if (analytics is InternalAnalytics) {
                val products = check.products
                val transactionId = check.transactionId

                for (pi in products) {
                    val productId = pi.productId
                    val currency = pi.currency
                    val quantity = pi.quantity
                    val price = if (check.testPurchase) {
                        0.0
                    } else {
                        pi.price
                    }
                    analytics.tracker.sendPurchase(productId, transactionId, currency, quantity, price)
                }
            }
        }
    }

    /**
     * Responses that are unparseable, that do not have status 200, or that lack a "response"
     * object are dropped. A PaymentCheck that fails to build, for example because of an empty
     * transactionId, is caught and logged below.
     */
    override fun onSuccess(payload: MRGSMap?, response: String?) {
        val json = try {
            JSONObject(response)
        } catch (e: Exception) {
            MRGSLog.d("MRGSAnalytics - payment handler error: $e")
            null
        }
        if (json == null) {
            return
        }
        val status = json.optInt("status")
        if (status != 200) {
            return
        }
        val responseJson = json.optJSONObject("response")
        if (responseJson == null) {
            MRGSLog.d("MRGSAnalytics trackPurchase failed, cause: response is null.")
            return
        }
        try {
            val check = PaymentCheck(responseJson)

            // When sendToAf is false the purchase is not reported from the client.
            if (!check.sendToAf) {
                MRGSLog.d("MRGSAnalytics Purchase won't be reported to AppsFlyer from client. It's reported via S2S.")
                return
            }

            val status = check.json.optInt(
                "status", PaymentCheck.PaymentStatus.UNKNOWN.code
            )
            // A negative status is never reported. If "isFirstClientValidation" is present, its
            // value decides; otherwise only status OK counts. For example, status 1 without the
            // flag is skipped, while status 1 with the flag set to true is reported.
            var reportToAppsFlyer = false
            if (status >= 0) {
                reportToAppsFlyer = if (check.json.has("isFirstClientValidation")) {
                    check.json.optBoolean("isFirstClientValidation", false)
                } else {
                    status == PaymentCheck.PaymentStatus.OK.code
                }
            }
            if (!reportToAppsFlyer) {
                MRGSLog.d("MRGSAnalytics trackPurchase was sent before: $check")
                return
            }
            MRGSLog.d("MRGSAnalytics trackPurchase: $check")

            if (check.subscription) {
                trackSubscription(check)
            } else {
                reportPurchaseToAppsFlyer(check)
            }
        } catch (e: Exception) {
            MRGSLog.error("MRGSAnalytics trackPurchase failed, cause: " + e.message, e)
        }
    }

    /**
     * Failed transfers are ignored.
     */
    override fun onFailure(headers: MRGSMap?, response: String?, data: MRGSMap?) {}
}
