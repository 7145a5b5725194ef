/*
 * Wraps a compliance JSON object and reads its fields once, at construction, into typed
 * properties, keeping the original object so it can be serialised again. Missing keys never throw:
 * strings become empty, the regulation flags false, the agreement version 1 and the publisher
 * version 0.
 */
package games.my.mrgs.gdpr.internal

import org.json.JSONObject

class ComplianceInfo(originalJson: JSONObject) {
    @JvmField
    val json: JSONObject
    @JvmField
    val country: String
    val city: String
    val isUnderGDPR: Boolean
    val isUnderPIPA: Boolean
    val isUnderCCPA: Boolean
    val isUnderCOPPA: Boolean
    val agreementVersion: Int
    val agreementTime: Long
    val publisher: String
    val publisherAgreementVersion: Int

    init {
        // The object is kept as given, so GdprAgreementManager can store it with toString and
        // later rebuild the same fields from that string.
        json = originalJson
        country = json.optString("country")
        city = json.optString("city")
        // Each flag is true for any positive number, so 2 counts like 1, while a missing or
        // negative value is false.
        isUnderGDPR = json.optInt("showGDPR", 0) > 0
        isUnderPIPA = json.optInt("showPIPA", 0) > 0
        isUnderCCPA = json.optInt("showCCPA", 0) > 0
        isUnderCOPPA = json.optInt("showCOPPA", 0) > 0
        agreementVersion = json.optInt("gdprVersion", 1)
        agreementTime = json.optLong("gdprVersion", 0)
        publisher = json.optString("newPublisher")
        publisherAgreementVersion = json.optInt("changingGdprVersion", 0)
    }

    override fun toString(): String {
        return "ComplianceInfo(" +
                "country=" + country +
                ", city=" + city +
                ", isUnderGDPR=" + isUnderGDPR +
                ", isUnderPIPA=" + isUnderPIPA +
                ", isUnderCCPA=" + isUnderCCPA +
                ", isUnderCOPPA=" + isUnderCOPPA +
                ", agreementVersion=" + agreementVersion +
                ", agreementTime=" + agreementTime +
                ", publisher='" + publisher + '\'' +
                ", publisherAgreementVersion=" + publisherAgreementVersion +
                ')'
    }
}
