/*
 * Holds why a show ended and the accepted agreement, if any. AgreementShowTask builds it with a
 * null agreement when no dialog is needed.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement
import games.my.mrgs.gdpr.MRGSGDRPShowResult

class ShowResult(
    private val reason: MRGSGDRPShowResult.Reason,
    private val agreement: MRGSGDPRAcceptedAgreement?
) : MRGSGDRPShowResult {

    override fun getAcceptedAgreement(): MRGSGDPRAcceptedAgreement? = agreement

    override fun getReason(): MRGSGDRPShowResult.Reason = reason

    override fun toString(): String {
        return "ShowResult(reason=$reason, agreement=$agreement)"
    }
}
