/*
 * Turns a reason-and-agreement result into a single yes-or-no status callback. It logs both values
 * and passes on only whether anything must be shown.
 */
package games.my.mrgs.gdpr.internal

import android.util.Log
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.MRGSGDPRAgreement
import games.my.mrgs.gdpr.MRGSGDPRShowReason
import games.my.mrgs.utils.optional.BiConsumer

private const val TAG = "MRGSGDPR"

class AsyncStatusCallback(
    private val asyncStatus: MRGSGDPR.MRGSGDPRAsyncStatus
) : BiConsumer<MRGSGDPRShowReason?, MRGSGDPRAgreement?> {
    override fun accept(GDPRReason: MRGSGDPRShowReason?, agreement: MRGSGDPRAgreement?) {
        Log.d(TAG, "#shouldShowGDPR: reason - $GDPRReason, agreement - $agreement")
        // Any reason other than NONE, including a null reason, reports true.
        asyncStatus.onAsyncStatus(GDPRReason != MRGSGDPRShowReason.NONE)
    }
}
