/*
 * Wraps one purchase history record with its product type, either built from a billing response or
 * rebuilt from a saved JSON entry. Equality and hash, built from products, token, purchase time
 * and signature, decide whether the tracker's history set treats a record as new.
 */
package iap.tracker

import com.android.billingclient.api.PurchaseHistoryRecord

import org.json.JSONException
import org.json.JSONObject

class InAppHistoryPurchase {

    val record: PurchaseHistoryRecord
    val purchaseType: String

    val products: List<String>
        get() = record.products

    val signature: String
        get() = record.signature

    constructor(record: PurchaseHistoryRecord, purchaseType: String) {
        this.record = record
        this.purchaseType = purchaseType
    }

    @Throws(JSONException::class)
    constructor(historyPurchaseString: String) {
        // Reads the keys type, jsonOriginalPurchaseInfo and purchaseSignature that
        // SubsHistoryListener writes; a missing key throws JSONException, which the tracker
        // catches for each entry.
        val json = JSONObject(historyPurchaseString)
        purchaseType = json.getString("type")
        record = PurchaseHistoryRecord(json.getString("jsonOriginalPurchaseInfo"), json.getString("purchaseSignature"))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as InAppHistoryPurchase
        return products.containsAll(other.products)
                && record.purchaseToken == other.record.purchaseToken
                && record.purchaseTime == other.record.purchaseTime
                && signature == other.signature
    }

    override fun hashCode(): Int {
        return products.plus(record.purchaseToken)
            .plus(record.purchaseTime)
            .plus(signature)
            .hashCode()
    }

}
