/*
 * Runnable that reports the owner's current compliance info, with no error, to one callback and,
 * for any mode but 0, to the owner's pending callbacks as well.
 */
package games.my.mrgs.gdpr.internal

internal class CallbackTask(
    private val callback: ((ComplianceInfo?, Throwable?) -> Unit)?,
    private val owner: GdprAgreementManager, private val mode: Int
) : Runnable {

    override fun run() {
        // Mode 0 notifies only the given callback; other modes also notify the pending callbacks.
        when (mode) {
            0 -> callback?.invoke(owner.complianceInfo, null)
            else -> {
                callback?.invoke(owner.complianceInfo, null)

                // The loop runs over a copy, so callbacks that change pendingCallbacks while they
                // are invoked don't disturb it.
                val callbacks = ArrayList(owner.pendingCallbacks)
                for (it in callbacks) {
                    it.invoke(owner.complianceInfo, null)
                }
            }
        }
    }

}
