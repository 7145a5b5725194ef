/*
 * Runs one connection step: kind 0 calls the tracker's guarded connect, other kinds start the
 * billing connection with the tracker as listener, and a thrown failure clears both flags so
 * connect may try again.
 */
package iap.tracker

import games.my.mrgs.MRGSLog

class ConnectTask(
    val tracker: InAppPurchaseTracker,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> tracker.connect()
            else -> {
                try {
                    tracker.billingClient?.startConnection(tracker)
                } catch (e: Exception) {
                    MRGSLog.d("InAppPurchaseTracker Google Billing connection failed: $e")
                    tracker.connecting = false
                    tracker.connected.set(false)
                }
            }
        }
    }

}
