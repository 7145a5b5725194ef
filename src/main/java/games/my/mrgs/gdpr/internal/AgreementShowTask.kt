/*
 * Decides how to present a privacy agreement once a show reason is known: it either reports a
 * result at once or opens the agreement dialog. For NONE it reports a no-dialog result. Otherwise
 * it picks an HTML asset for the reason and regulation, resolves a localization, builds
 * ShowOptions, and checks that the Activity is alive and the asset exists. Each early exit reports
 * to gdpr.onShowListener and the optional callback, with errors paired with a null result. Once
 * the dialog launches, GDPR.AgreementResultReceiver delivers the outcome later through the same
 * callback.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import android.util.Log
import app.gdpr.dialog.GdprDialogFragment
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGService
import games.my.mrgs.gdpr.MRGSGDPRAgreement
import games.my.mrgs.gdpr.MRGSGDPRLocalization
import games.my.mrgs.gdpr.MRGSGDPRRegulation
import games.my.mrgs.gdpr.MRGSGDPRShowParams
import games.my.mrgs.gdpr.MRGSGDPRShowReason
import games.my.mrgs.gdpr.MRGSGDRPShowResult
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.internal.ServerUrls
import games.my.mrgs.utils.optional.BiConsumer
import java.util.Locale

/**
 * Consumes a show reason and an included agreement. The activity, params and callback are fixed
 * here, and gdpr supplies the manager, listener, stats tracker and project id.
 */
internal class AgreementShowTask(
    private val activity: Activity,
    private val params: MRGSGDPRShowParams,
    private val gdpr: GDPR,
    private val callback: BiConsumer<MRGSGDRPShowResult?, MRGSError?>?
) : BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement?> {

    override fun accept(reason: MRGSGDPRShowReason, included: MRGSGDPRAgreement?) {
        // NONE means nothing needs showing. The result reason separates an up-to-date user under
        // GDPR from one outside it, and neither result carries an accepted agreement.
        if (reason === MRGSGDPRShowReason.NONE) {
            val result: ShowResult
            if (gdpr.gdprManager.isUnderGdpr(activity)) {
                result = ShowResult(MRGSGDRPShowResult.Reason.NO_AGREEMENT_UPDATES, null)
                Log.d("MRGSGDPR", "#showAgreement: No need to show agreement, cause: All up-to-date.")
            } else {
                result = ShowResult(MRGSGDRPShowResult.Reason.NOT_COMPLIANT, null)
                Log.d("MRGSGDPR", "#showAgreement: No need to show agreement, cause: User is not under GDPR.")
            }
            gdpr.onShowListener?.onAgreementAccepted(result)
            if (callback != null) {
                callback.accept(result, null)
            }
            return
        }

        // Compliance may be null. Later steps then fall back to the manager's server version for
        // the agreement version.
        val info: ComplianceInfo? = gdpr.gdprManager.getCompliance(activity)

        Log.d("MRGSGDPR", "#showAgreement with reason: ${reason} and compliance: $info")

        // Only the VERSION_UPDATE branch reads this, to pick the advertising variant when params
        // want advertising but the user has not accepted it yet.
        val withAdvertising: Boolean = gdpr.gdprManager.isAdvertisingAccepted(activity)
        var fileName: String? = null
        // PIPA applies only to INITIAL; INITIAL under any other regulation uses the GDPR choice
        // below. A non-empty file name from params always wins over the built-in default.
        if (reason === MRGSGDPRShowReason.INITIAL && included?.regulation === MRGSGDPRRegulation.PIPA) {
            fileName = if (!params.pipaInitialAgreementFile.isNullOrEmpty()) {
                params.pipaInitialAgreementFile
            } else {
                "mrgspipa_advertising.html"
            }
        } else {
            if (reason === MRGSGDPRShowReason.INITIAL) {
                fileName = if (!params.initialAgreementFile.isNullOrEmpty()) {
                    params.initialAgreementFile
                } else if (params.withAdvertising()) {
                    "mrgsgdpr_advertising.html"
                } else {
                    "mrgsgdpr.html"
                }
            }
            // Example: params want advertising, the user accepted without it, and no
            // updateAgreementFile is set, so mrgsgdpr_update_advertising.html is chosen.
            if (reason === MRGSGDPRShowReason.VERSION_UPDATE) {
                fileName = if (!params.updateAgreementFile.isNullOrEmpty()) {
                    params.updateAgreementFile
                } else if (params.withAdvertising() && !withAdvertising) {
                    "mrgsgdpr_update_advertising.html"
                } else {
                    "mrgsgdpr_update.html"
                }
            }
            if (reason === MRGSGDPRShowReason.PUBLISHER_UPDATE) {
                fileName = if (!params.publisherUpdateFile.isNullOrEmpty()) {
                    params.publisherUpdateFile
                } else {
                    "mrgsgdpr_publisher_update.html"
                }
            }
        }

        // A reason other than the three handled above leaves fileName null and ends here as an
        // error.
        if (fileName.isNullOrEmpty()) {
            val reason = "File name can't be null or empty: $fileName"
            Log.e("MRGSGDPR", "#showAgreement failed, cause: $reason")
            val error = MRGSError(-1, reason)
            gdpr.onShowListener?.onAgreementError(error)
            if (callback != null) {
                callback.accept(null, error)
            }
            return
        }

        // Pick a localization for the current locale, falling back to English
        var localization = params.localization
        if (localization == null) {
            val localizations = gdpr.getLocalizations(activity)
            val map: Map<String, MRGSGDPRLocalization> = localizations.associateBy { it.language }
            val locale = Locale.getDefault()

            val localeKey = "${locale.language}-${locale.country}"

            // Lookup goes from most to least specific. For a default locale of pt_BR the keys
            // tried are pt-BR, then pt, then en. If none match, ShowOptions gets no localization.
            localization = map[localeKey]
            if (localization == null) {
                localization = map[locale.language]
            }
            if (localization != null) {
                Log.w("MRGSGDPR", "Find localization for locale: $localeKey")
            } else {
                localization = map["en"]
                if (localization != null) {
                    Log.w("MRGSGDPR", "Find localization for default language: en")
                } else {
                    Log.w("MRGSGDPR", "Couldn't find localization neither for locale: $localeKey nor for default language: en")
                }
            }
        }

        // The cast throws if the singleton is not a ServiceImpl; hostConfig supplies the primary
        // host compared below.
        val impl = MRGService.getInstance() as ServiceImpl

        val host: ServerUrls = impl.hostConfig

        // The host is passed on only when it differs from the default one
        val serverEnvSettings: String? = if (ServerUrls().primaryHost != host.primaryHost) {
            host.primaryHost
        } else {
            null
        }

        // gdpr.projectId must be set before this runs, since the non-null assertion throws outside
        // the try block.
        val options = ShowOptions(
            gdpr.projectId!!,
            fileName,
            info?.publisher ?: "",
            params.backgroundColor,
            params.isExternalLinksInWebViewAllowed,
            serverEnvSettings,
            localization?.let { Localization(it.toJson()) }
        )

        // This check runs before anything is tracked, so a finishing or destroyed Activity yields
        // an error without counting a show.
        if (activity.isFinishing || activity.isDestroyed) {
            val message = "Couldn't attach an agreement window to dying Activity: $activity"
            Log.d("MRGSGDPR", message)
            val error = MRGSError(-1, message)
            gdpr.onShowListener?.onAgreementError(error)
            if (callback != null) {
                callback.accept(null, error)
            }
            return
        }

        try {
            // Throws IllegalStateException when the file is not among the assets, and the catch
            // reports it. Because of this order, a show is tracked only after the check passes.
            activity.requireAssetFile(options.fileName)

            val projectId: String = options.projectId
            val clientId: Int = gdpr.gdprManager.getClientId(activity)
            val publisher: String? = info?.publisher

            gdpr.statsTracker.trackShow(clientId, projectId)

            Log.d("MRGSGDPR", "#show dialog with options: $options")
            // The receiver gets the agreement version from compliance info, or else the server
            // version, plus the callback, so acceptance is reported from there.
            GdprDialogFragment.Launcher.show(
                activity, options,
                GDPR.AgreementResultReceiver(
                    gdpr, activity, info?.agreementVersion ?: gdpr.gdprManager.getServerVersion(activity),
                    projectId, info, options.fileName, callback
                )
            )
        } catch (ex: Exception) {
            // Exceptions from the asset check, tracking or launch are reported like the early-exit
            // errors.
            val reason = "#showAgreement failed, cause: ${ex.message}"
            Log.e("MRGSGDPR", reason, ex)
            val error = MRGSError(-1, "Couldn't showAgreement cause: ${ex.message}")
            gdpr.onShowListener?.onAgreementError(error)
            if (callback != null) {
                callback.accept(null, error)
            }
        }
    }
}
