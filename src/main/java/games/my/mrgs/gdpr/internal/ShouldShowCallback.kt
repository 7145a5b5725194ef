/*
 * Decides which reason, if any, calls for showing the agreement screen, given the compliance just
 * obtained, and reports it with an Agreement to the callback. Users who already agreed get a
 * publisher update, a version update or nothing. Users who never agreed get INITIAL, unless
 * ignoreEU is set and the compliance says neither GDPR nor PIPA applies.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import games.my.mrgs.gdpr.MRGSGDPRAgreement
import games.my.mrgs.gdpr.MRGSGDPRShowReason
import games.my.mrgs.utils.optional.BiConsumer
import games.my.mrgs.utils.optional.Consumer
import org.json.JSONObject

private const val TAG = "MRGSGDPR"

class ShouldShowCallback(
    private val gdpr: GDPR,
    private val context: Context,
    private val agreementCallback: BiConsumer<in MRGSGDPRShowReason, in MRGSGDPRAgreement?>,
    private val ignoreEU: Boolean
) : Consumer<ComplianceInfo?> {
    override fun accept(complianceInfo: ComplianceInfo?) {
        val agreement: Agreement
        if (gdpr.gdprManager.hasAcceptedAgreement(context)) {
            Log.d(TAG, "#shouldShowInternal user has accepted agreement.")
            // Without a fresh compliance, an agreed user is never prompted again, whatever the
            // stored versions say.
            if (complianceInfo == null) {
                agreementCallback.accept(MRGSGDPRShowReason.NONE, null)
                Log.d(TAG, "#shouldShowInternal return: NONE")
            } else {
                agreement = Agreement(complianceInfo)
                // The publisher is checked before the version, so a change of both is reported as
                // PUBLISHER_UPDATE; both checks read the manager's state, not the complianceInfo
                // argument.
                if (gdpr.gdprManager.hasNewPublisher(context)) {
                    Log.d(
                        TAG,
                        "#shouldShowInternal return: PUBLISHER_UPDATE, agreement: $agreement"
                    )
                    agreementCallback.accept(MRGSGDPRShowReason.PUBLISHER_UPDATE, agreement)
                } else if (gdpr.gdprManager.hasNewAgreementVersion(context)) {
                    agreementCallback.accept(MRGSGDPRShowReason.VERSION_UPDATE, agreement)
                    Log.d(
                        TAG,
                        "#shouldShowInternal return: VERSION_UPDATE, agreement: $agreement"
                    )
                } else {
                    agreementCallback.accept(MRGSGDPRShowReason.NONE, null)
                    Log.d(TAG, "#shouldShowInternal return: NONE")
                }
            }
        } else {
            Log.d(TAG, "#shouldShowInternal user has never accepted agreements.")
            val gdprInfo = gdpr.gdprManager.getLatestCompliance(context)
            // With nothing cached, an empty JSON gives defaults such as an empty country and
            // version 1.
            val info = gdprInfo ?: ComplianceInfo(JSONObject())
            agreement = Agreement(info)
            // With ignoreEU false, every user who never agreed gets INITIAL; the region matters
            // only when it is set.
            if (!ignoreEU) {
                Log.d(
                    TAG,
                    "#shouldShowInternal with ignore EU return: INITIAL, agreement: $agreement"
                )
                agreementCallback.accept(MRGSGDPRShowReason.INITIAL, agreement)
            } else if (complianceInfo == null || complianceInfo.isUnderGDPR || complianceInfo.isUnderPIPA) {
                Log.d(TAG, "#shouldShowInternal under GDPR return: INITIAL, agreement: $agreement")
                agreementCallback.accept(MRGSGDPRShowReason.INITIAL, agreement)
            } else {
                Log.d(TAG, "#shouldShowInternal return: NONE, agreement: $agreement")
                // Unlike the NONE results for agreed users, this one still passes the agreement.
                agreementCallback.accept(MRGSGDPRShowReason.NONE, agreement)
            }
        }
    }
}
