/*
 * Turns the outcome of the COPPA check into either a reported result or the COPPA dialog. A
 * decline passes its reason straight to the ResultHandler. An acceptance reads the latest stored
 * compliance info through GDPR and loads the bundled language file into a map keyed by language.
 * It then picks a language and fills the options builder from the controller's app id and
 * parameters, using bundled pages where none were set. The options and the handler go to the
 * dialog fragment through its arguments bundle.
 */
package app.coppa

import android.app.Activity
import android.os.Bundle
import android.util.Log
import coppa.dialog.CoppaDialogFragment
import games.my.mrgs.coppa.MRGSCOPPAShowResult.Reason
import games.my.mrgs.coppa.internal.ResultHandler
import games.my.mrgs.coppa.internal.data.Localization
import games.my.mrgs.coppa.internal.data.UiLocalization
import games.my.mrgs.coppa.internal.ui.CoppaOptions
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.MRGSGDPRRegulation
import games.my.mrgs.gdpr.internal.GDPR
import games.my.mrgs.gdpr.internal.Agreement
import games.my.mrgs.gdpr.internal.ComplianceInfo
import games.my.mrgs.utils.optional.BiConsumer
import org.json.JSONArray
import org.json.JSONObject
import games.my.mrgs.utils.StreamUtils
import games.my.mrgs.utils.StringUtils

class AgreementCallback(
    @JvmField val controller: CoppaController,
    @JvmField val activity: Activity,
    @JvmField val handler: ResultHandler
) : BiConsumer<Boolean, Reason> {
    /**
     * Only the accepted branch builds anything; a decline, such as one for an adult user or an
     * already accepted agreement, just forwards its reason through sendResult.
     */
    override fun accept(accepted: Boolean, reason: Reason) {
        if (accepted) {
            val gdpr = MRGSGDPR.getInstance() as GDPR
            // An empty agreement is used when none is stored
            val agreement = Agreement(gdpr.gdprManager.getLatestCompliance(activity) ?: ComplianceInfo(JSONObject()))
            Log.d("COPPA", "agreement: $agreement")
            val localizationMap: MutableMap<String, Localization> = HashMap()
            // A missing, unreadable or empty file is only logged here, so the map stays empty or
            // partly filled and the null check further down decides what happens.
            try {
                val json = StreamUtils.readString(activity.assets.open("coppa/mrgscoppa_langs.json"))
                if (StringUtils.isEmpty(json)) {
                    throw IllegalStateException("coppa/mrgscoppa_langs.json is broken.")
                }
                val array = JSONArray(json)
                for (i in 0 until array.length()) {
                    // Each entry is parsed on its own, so one bad entry is logged and skipped
                    // without dropping the others.
                    try {
                        val localization = Localization(array.getJSONObject(i))
                        // A later entry with the same language replaces an earlier one.
                        localizationMap[localization.language] = localization
                    } catch (err: Exception) {
                        Log.e("MRGSCOPPA", "Couldn't parse localization, cause: ${err.message}", err)
                    }
                }
            } catch (err: Exception) {
                Log.e("MRGSCOPPA", "Couldn't open localizations: " + "coppa/mrgscoppa_langs.json", err)
            }
            // Example: with regulation PIPA and a loaded "ko" entry the result is "ko"; PIPA
            // without "ko", or any other regulation, gives "en".
            val lang = if (agreement.regulation === MRGSGDPRRegulation.PIPA
                && localizationMap.containsKey("ko")
            ) "ko" else "en"
            // This is null when the chosen language was not loaded, for instance when the asset
            // failed to open.
            val localization = localizationMap[lang]
            val translations = UiLocalization.translations
            var uiLocalization = translations[lang]?.value
            if (uiLocalization == null) {
                // This requires an "en" entry in translations, since the !! throws
                // NullPointerException without one.
                uiLocalization = translations["en"]!!.value
            }
            val options = CoppaOptions(CoppaOptions.b_2()
                .apply {
                    val params = controller.parameters
                    this.a = controller.appId
                    this.b = params.birthdayPage
                    this.d = params.emailPage
                    this.c = params.checkPage
                    this.e = params.restrictPage
                    // Unlike the four page values checked below, the extra page value gets no
                    // bundled fallback and may stay empty.
                    this.f = params.extraPage
                    this.g = localization
                    this.h = uiLocalization
                    // Bundled pages are used when none were configured
                    if (StringUtils.isEmpty(this.b)) {
                        this.b = "coppa/mrgscoppa_birthday.html"
                    }
                    if (StringUtils.isEmpty(this.c)) {
                        this.c = "coppa/mrgscoppa_check.html"
                    }
                    if (StringUtils.isEmpty(this.d)) {
                        this.d = "coppa/mrgscoppa_email.html"
                    }
                    if (StringUtils.isEmpty(this.e)) {
                        this.e = "coppa/mrgscoppa_restrict.html"
                    }
                    // These exceptions leave accept, so no dialog is shown and no result is sent
                    // for this call.
                    if (this.g == null) {
                        throw IllegalStateException("HtmlLocalization cannot be null.")
                    }
                    if (this.h == null) {
                        throw IllegalStateException("UiLocalization cannot be null.")
                    }
                })
            val bundle = Bundle()
            // Both the options and the handler must be Parcelable to travel in the fragment's
            // arguments.
            bundle.putParcelable("coppa_options", options)
            bundle.putParcelable("callback", handler)
            CoppaDialogFragment().also {
                it.arguments = bundle
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit() would throw; in that case the dialog may not
                // survive a restore.
                activity.fragmentManager
                    .beginTransaction()
                    .add(it, "MRGSCoppaDialog")
                    .commitAllowingStateLoss()
            }
        } else ResultHandler.sendResult(handler, reason)
    }
}
