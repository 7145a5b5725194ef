/*
 * Last stage of a history query: merges the subscription records, rewrites the saved history file
 * from the whole tracker history, then hands the set of newly seen purchases to the callback.
 */
package iap.tracker

import android.util.Base64

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.facebook.login.n_2

import games.my.mrgs.MRGSLog

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import games.my.mrgs.utils.AppUtils
import games.my.mrgs.utils.FileUtils

class SubsHistoryListener(
    val tracker: InAppPurchaseTracker,
    val purchaseSet: MutableSet<InAppHistoryPurchase>,
    val callback: (Set<InAppHistoryPurchase>) -> Unit
) : PurchaseHistoryResponseListener {

    override fun onPurchaseHistoryResponse(
        result: BillingResult,
        list: List<PurchaseHistoryRecord>?
    ) {
        // The file is rewritten and the callback is called even when this response failed.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            InAppPurchaseTracker.addHistoryRecords(tracker, BillingClient.SkuType.SUBS, list, purchaseSet)
        }

        val file: String = FileUtils.getStoragePath() + "savedHistoryPurchases.dat"

        val jsonPurchases = JSONArray()

        // Saves every known purchase, not only the new ones, under the keys that
        // InAppHistoryPurchase's string constructor reads back; an entry that fails to serialize
        // is logged and left out.
        for (purchase in tracker.purchaseHistory) {
            try {
                val json = JSONObject()
                json.put("jsonOriginalPurchaseInfo", purchase.record.originalJson)
                json.put("purchaseSignature", purchase.signature)
                json.put("type", purchase.purchaseType)
                jsonPurchases.put(json)
            } catch (e: JSONException) {
                MRGSLog.d("InAppPurchaseTracker can't save purchase $purchase:\n $e")
            }
        }

        // The whole history is Base64-encoded, encrypted and written to disk.
        val jsonPurchasesEncoded: String = jsonPurchases.toString()
        val toBeSigned: ByteArray = jsonPurchasesEncoded.toByteArray(Charsets.UTF_8)
        val signedPurchases: ByteArray = Base64.encode(toBeSigned, Base64.DEFAULT)

        // The key derivation matches the one initialize uses to decrypt this file.
        val secret: String = n_2.e(n_2.d)
        val secretBytes: ByteArray = secret.toByteArray(Charsets.UTF_8)
        val resultBytes: ByteArray = AppUtils.encrypt(signedPurchases, secretBytes)
        FileUtils.writeFile(file, resultBytes)

        // purchaseSet holds the in-app and subscription purchases first seen in this query; it may
        // be empty.
        callback(purchaseSet)
    }

}
