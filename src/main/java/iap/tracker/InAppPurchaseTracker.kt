/*
 * Tracks purchase history from the billing library and dispatches newly seen purchases to the
 * server. initialize builds the client, queues an action for after connection, starts connecting
 * and restores the saved history from an encrypted file. connect, ConnectTask and the state
 * callbacks run queued actions on a successful setup and limit delayed reconnects by retryCount.
 * queryPurchaseHistory chains the in-app and subscription listeners, which merge records through
 * addHistoryRecords, save the history and report only the new ones.
 */
package iap.tracker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.facebook.appevents.i_2
import com.facebook.login.n_2

import app.dispatch.DispatchRunnable

import games.my.mrgs.MRGSLog
import games.my.mrgs.internal.MRGSTransferManager
import games.my.mrgs.internal.ServerRequest

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONException

import games.my.mrgs.utils.AppUtils
import games.my.mrgs.utils.FileUtils
import games.my.mrgs.utils.TaskExecutor

class InAppPurchaseTracker : BillingClientStateListener {

    var billingClient: BillingClient? = null
    var billingAvailable: Boolean = false
    /**
     * Set while an attempt is in flight so that connect does not start a second one; cleared on a
     * setup result, a disconnect or a thrown start failure.
     */
    var connecting: Boolean = false
    var retryCount: Int = 0
    val connected: AtomicBoolean = AtomicBoolean(false)
    /**
     * Insertion-ordered set of known purchases; addHistoryRecords merges into it,
     * SubsHistoryListener saves it and initialize restores it.
     */
    val purchaseHistory: LinkedHashSet<InAppHistoryPurchase> = LinkedHashSet()
    val pendingActions: ConcurrentLinkedQueue<() -> Unit> = ConcurrentLinkedQueue<() -> Unit>()

    /**
     * Reads the in-app and then the subscription history; purchases not seen before are reported.
     */
    fun queryPurchaseHistory() {
        val params = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.SkuType.INAPP)
            .build()
        // A fresh set per query collects only the purchases first seen in this run, so those are
        // reported, not the whole history.
        billingClient?.queryPurchaseHistoryAsync(params, InAppHistoryListener(this, LinkedHashSet()) { reportPurchases(it) })
    }

    /**
     * Each purchase goes to the server as a statistics-only receipt check.
     */
    fun reportPurchases(purchases: Set<InAppHistoryPurchase>) {
        for (purchase in purchases) {
            val request = ServerRequest.BankCheckRequest(true)
            request.setTransactionId(purchase.record.purchaseToken)
            request.postParams.put("purchaseData", purchase.record.originalJson)
            request.postParams.put("dataSignature", purchase.signature)
            request.postParams.put("type", purchase.purchaseType)
            MRGSTransferManager.dispatch(request.toRequestMap())
        }
        MRGSLog.d("InAppPurchaseTracker reported purchases: ${purchases.size}")
    }

    fun initialize(context: Context) {

        try {
            billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(i_2(18))
                .build()
            billingAvailable = true
        } catch (e: ClassNotFoundException) {
            billingAvailable = false
        }

        // A missing billing library throws ClassNotFoundException above, so the method ends here
        // with nothing queued, connected or restored.
        if (!billingAvailable) {
            return
        }

        // The purchase history is read once the billing service is connected.
        pendingActions.add { TaskExecutor.execute(DispatchRunnable(this, 13)) }
        // Connecting starts before the saved file is read; the queued action waits in
        // pendingActions until setup reports OK.
        connect()

        val fileName: String = FileUtils.getStoragePath() + "savedHistoryPurchases.dat"
        val encrypted: ByteArray? = FileUtils.readFile(fileName)

        if (encrypted != null) {
            // Same key derivation that SubsHistoryListener uses when writing, so the file can be
            // decrypted here.
            val secret: String = n_2.e(n_2.d)
            val secretBytes: ByteArray = secret.toByteArray(Charsets.UTF_8)
            val localJSON: ByteArray? = AppUtils.decrypt(encrypted, secretBytes, true)

            if (localJSON != null) {
                try {
                    val jsonDecoded: ByteArray = Base64.decode(localJSON, Base64.DEFAULT)
                    val jsonString = String(jsonDecoded, Charsets.UTF_8)
                    val jsonPurchases: JSONArray = JSONArray(jsonString)

                    // An empty saved array keeps the current history; a non-empty one replaces it
                    // entirely.
                    if (jsonPurchases.length() == 0) {
                        MRGSLog.d("InAppPurchaseTracker can't restore history purchases: no saved items.")
                    } else {
                        if (purchaseHistory.isNotEmpty()) {
                            purchaseHistory.clear()
                        }
                        for (index in 0 until jsonPurchases.length()) {
                            val purchaseJson = jsonPurchases.get(index).toString()
                            // A malformed entry is logged and skipped, so the remaining entries
                            // still load.
                            try {
                                purchaseHistory.add(InAppHistoryPurchase(purchaseJson))
                            } catch (e: JSONException) {
                                MRGSLog.d("Can't create history purchase from $purchaseJson : $e")
                            }
                        }
                        MRGSLog.d("InAppPurchaseTracker restore history purchases size: ${purchaseHistory.size}")
                    }
                } catch (e: IllegalArgumentException) {
                    MRGSLog.d("Decoded data exception: $e")
                }
            }
        }
    }

    fun connect() {
        // Does nothing while connected or while an attempt is in flight; the actual start runs on
        // TaskExecutor through ConnectTask kind 1.
        if (!connected.get() && !connecting) {
            connecting = true
            MRGSLog.d("InAppPurchaseTracker Google Billing startConnection")
            // Example: the first connect raises retryCount from 0 to 1; a disconnect then posts
            // one delayed reconnect, whose connect raises it to 2, so a later disconnect posts
            // none.
            if (retryCount <= 1) {
                retryCount++
            }
            TaskExecutor.execute(ConnectTask(this, 1))
        }
    }

    override fun onBillingServiceDisconnected() {
        connected.set(false)
        connecting = false
        MRGSLog.d("InAppPurchaseTracker Google Billing Service Disconnected")
        if (retryCount <= 1) {
            Handler(Looper.getMainLooper()).postDelayed(ConnectTask(this, 0), 3000)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connecting = false

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connected.set(true)
            // Each queued action runs on this callback's thread before the queue is emptied; after
            // a failed setup the queue is kept for a later OK setup.
            if (pendingActions.isNotEmpty()) {
                for (action in pendingActions) {
                    action()
                }
                pendingActions.clear()
            }
        } else {
            connected.set(false)
            MRGSLog.d("InAppPurchaseTracker Google Billing client can not connect to billing service: ${billingResult.debugMessage}")
        }
    }

    companion object {

        @JvmStatic
        fun addHistoryRecords(
            tracker: InAppPurchaseTracker,
            type: String,
            list: List<PurchaseHistoryRecord>?,
            set: MutableSet<InAppHistoryPurchase>
        ) {
            list?.let {
                for (record in it) {
                    val p = InAppHistoryPurchase(record, type)
                    // add returns true only when no equal purchase is stored; only such records
                    // enter the caller's set of new purchases.
                    if (tracker.purchaseHistory.add(p)) {
                        set.add(p)
                        // Other stored records for the same products are replaced by the new one.
                        val field = tracker.purchaseHistory
                        // Example: the history holds [a] with token T1 and a new [a] with token T2
                        // arrives, so T1's entry is removed. Removal touches only the history, not
                        // set.
                        val conflicts = field.filter { left ->
                            left != p
                            && left.products.size == p.products.size
                            && left.products.containsAll(p.products)
                        }
                        if (conflicts.isNotEmpty()) {
                            field.removeAll(conflicts.toSet())
                        }
                    }
                }
            }
        }
    }

}
