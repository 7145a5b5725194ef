/*
 * Holds one accepted agreement as five values fixed at construction and exposes them through the
 * MRGSGDPRAcceptedAgreement getters. No getter computes anything, and toString prints all five for
 * logging, with publisher and hash in quotes.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement

class AcceptedAgreement(
    private val publisher: String,
    private val date: Long,
    private val version: Int,
    private val gdprHash: String,
    private val isAdvertisingAccepted: Boolean
) : MRGSGDPRAcceptedAgreement {

    override fun getDate(): Long = date

    override fun getGDPRHash(): String = gdprHash

    override fun getPublisher(): String = publisher

    override fun getVersion(): Int = version

    override fun isAdvertisingAccepted(): Boolean = isAdvertisingAccepted

    override fun toString(): String {
        return "AcceptedAgreement(version=$version, date=$date, isAdvertisingAccepted=$isAdvertisingAccepted, " +
                "publisher='$publisher', hash='$gdprHash')"
    }
}
