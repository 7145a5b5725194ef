/*
 * Adapts a ComplianceInfo to the MRGSGDPRAgreement interface, reading date, publisher, version and
 * regulation from it on each call rather than keeping copies.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.gdpr.MRGSGDPRAgreement
import games.my.mrgs.gdpr.MRGSGDPRRegulation

internal class Agreement (
    val compliance: ComplianceInfo
) : MRGSGDPRAgreement {

    override fun getDate(): Long = compliance.agreementTime

    override fun getPublisher(): String = compliance.publisher

    /**
     * PIPA wins over GDPR: if isUnderPIPA and isUnderGDPR are both true the result is PIPA, and
     * NONE comes only when both are false.
     */
    override fun getRegulation(): MRGSGDPRRegulation =
        if (compliance.isUnderPIPA) {
            MRGSGDPRRegulation.PIPA
        } else if (compliance.isUnderGDPR) {
            MRGSGDPRRegulation.GDPR
        } else {
            MRGSGDPRRegulation.NONE
        }

    override fun getVersion(): Int = compliance.agreementVersion

    override fun toString(): String {
        return "Agreement(version=${compliance.agreementVersion}, date=${compliance.agreementTime}, " +
                "publisher='${compliance.publisher}'regulation=${getRegulation()}, )"
    }

}
