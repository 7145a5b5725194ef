/*
 * Parses one validated payment from a JSON response. transactionId is mandatory and non-empty,
 * sendToAf defaults to true and the other flags to false. Product entries are rebuilt from the
 * JSON each time they are read.
 */
package games.my.mrgs.analytics.internal

import games.my.mrgs.MRGSLog
import org.json.JSONObject

internal class PaymentCheck(val json: JSONObject) {

    /**
     * getString throws if the key is missing, so construction fails for such responses.
     */
    val transactionId: String = json.getString("transactionId")
    val trialPeriod: Boolean = json.optBoolean("isTrialPeriod")
    val testPurchase: Boolean = json.optBoolean("isTestPurchase")
    val subscription: Boolean = json.optBoolean("isSubscription")
    val sendToAf: Boolean = json.optBoolean("sendToAf", true)

    init {
        require(transactionId.isNotEmpty()) { "transactionId cannot be null or empty" }
    }

    /**
     * A new list is built on every access. An entry that is not an object, or lacks productId,
     * price or currency, is logged and skipped rather than failing the whole list.
     */
    val products: ArrayList<ProductInfo>
        get() {
            val result = ArrayList<ProductInfo>()

            if (json.has("products")) {
                val array = json.optJSONArray("products")
                array?.let { array ->
                    for (i in 0 until array.length()) {
                        try {
                            val item = array.optJSONObject(i)
                            val product = ProductInfo(item)

                            result.add(product)
                        } catch (e: Exception) {
                            MRGSLog.d("MRGSAppsflyer error: $e")
                        }
                    }
                }
            }

            return result
        }

    class ProductInfo(json: JSONObject) {
        @JvmField val productId: String = json.getString("productId")
        @JvmField val price: Double = json.getDouble("price")
        @JvmField val currency: String = json.getString("currency")
        /**
         * quantity defaults to 1 when absent.
         */
        val quantity: Int = json.optInt("quantity", 1)
    }

    /**
     * The codes are compared with the response's "status" field; a missing status is treated as
     * UNKNOWN (-1).
     */
    enum class PaymentStatus(val code: Int) {
        UNKNOWN(-1),
        OK(0),
        ALREADY_EXIST(1),
        EXIST_AND_CLOSED(2)
    }

    override fun toString(): String {
        return json.toString()
    }
}
