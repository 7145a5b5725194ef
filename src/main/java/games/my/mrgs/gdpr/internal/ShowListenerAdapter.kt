/*
 * Maps show outcomes onto the delegate: a result becomes userHasAcceptedGDPR with its advertising
 * flag, and an error becomes errorShowingAgreement, with the error details dropped.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.MRGSError
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.MRGSGDRPShowResult

/* Adapts a legacy MRGSGDPRDelegate to MRGSGDPR.OnShowListener */
internal class ShowListenerAdapter(private val oldListener: MRGSGDPR.MRGSGDPRDelegate) : MRGSGDPR.OnShowListener {

    override fun onAgreementAccepted(result: MRGSGDRPShowResult) {
        val acceptedAgreement = result.acceptedAgreement
        // A result without an accepted agreement, such as a no-dialog result, reports advertising
        // as not accepted.
        val isAdvertisingAccepted = acceptedAgreement?.isAdvertisingAccepted ?: false
        oldListener.userHasAcceptedGDPR(isAdvertisingAccepted)
    }

    override fun onAgreementError(error: MRGSError) {
        oldListener.errorShowingAgreement()
    }
}
