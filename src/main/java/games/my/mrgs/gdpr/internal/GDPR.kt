/*
 * Implements the MRGSGDPR API: setup stores the project id, configures COPPA and starts a first
 * compliance fetch, and later calls decide whether an agreement must be shown, show it and record
 * the user's answer. Most check and show paths go through checkCompliance, which asks gdprManager
 * for compliance info, falls back to the cached copy, and passes the result (possibly null) to a
 * callback such as ShouldShowCallback. The calls share projectId, onlyEU, showParams,
 * onShowListener, gdprManager and statsTracker. shouldShowAgreement, showAgreement and
 * onAgreementAccepted need setup to have run first. AgreementResultReceiver turns a dialog answer
 * into a stored agreement version, a stats event and listener and callback notifications.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import android.content.Context
import android.util.Log
import com.applovin.impl.adview.g0_2
import games.my.mrgs.MRGSError
import games.my.mrgs.coppa.MRGSCOPPA
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.MRGSGDPRAcceptedAgreement
import games.my.mrgs.gdpr.MRGSGDPRAgreement
import games.my.mrgs.gdpr.MRGSGDPRLocalization
import games.my.mrgs.gdpr.MRGSGDPRShowParams
import games.my.mrgs.gdpr.MRGSGDPRShowReason
import games.my.mrgs.gdpr.MRGSGDRPShowResult
import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.utils.optional.BiConsumer
import games.my.mrgs.utils.optional.Consumer
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import games.my.mrgs.utils.StreamUtils
import games.my.mrgs.utils.TaskExecutor
import app.callbacks.ConsentWrapper
import app.coppa.CoppaController

class GDPR : MRGSGDPR() {

    /**
     * Set by setup, and also overwritten by showDefaultAgreement and setUserHasAcceptedAgreement;
     * several methods read it with !!, so a null value there throws NullPointerException.
     */
    @JvmField
    var projectId: String? = null

    /**
     * Passed to ShouldShowCallback by shouldShowAgreement and showDefaultAgreement; shouldShowGDPR
     * takes its own onlyEU argument instead of this field.
     */
    @JvmField
    var onlyEU = true

    /**
     * Notified on accept or cancel by AgreementResultReceiver, and on a null activity by the
     * default-agreement methods; setDelegate replaces it with an adapter or clears it.
     */
    internal var onShowListener: OnShowListener? = null

    /**
     * Looked up in showDefaultAgreement; a null or empty language set through
     * setLocalizationLanguage falls back to "en".
     */
    private var localizationLanguage: String = "en"
    /**
     * Once setPublisherUpdateFile has been called this stays true, and showDefaultAgreement then
     * uses the stored publisher file instead of its own argument.
     */
    private var publisherUpdateEnabled = false

    /**
     * Flipped only after a successful first setup; checkSetup reads it to guard the methods that
     * need projectId.
     */
    private val setupDone = AtomicBoolean(false)

    /**
     * Shared template of show options; showDefaultAgreement copies it before setting per-call
     * files so these settings are not changed.
     */
    @JvmField
    val showParams = MRGSGDPRShowParams()

    val statsTracker = EventManager()

    val gdprManager = GdprAgreementManager(VersionHandler(), statsTracker)

    /**
     * Empty ids throw IllegalArgumentException; after the first completed setup, later calls
     * change nothing.
     */
    override fun setup(context: Context, projectId: String, projectSecret: String) {
        require(projectId.isNotEmpty()) { "ProjectId cannot be null or empty" }
        require(projectSecret.isNotEmpty()) { "ProjectSecret cannot be null or empty" }
        if (!setupDone.get()) {
            this.projectId = projectId
            ServiceImpl.setAppContext(context)

            val coppa = MRGSCOPPA.getInstance()
            coppa.setUp(projectId, projectSecret)

            // The compliance fetch starts before setupDone is set, so the cache may already be
            // filling when the first show check runs.
            gdprManager.checkCompliance(context, projectId)
            setupDone.set(true)
        }
    }

    override fun setDelegate(delegate: MRGSGDPRDelegate?) {
        onShowListener = if (delegate != null) ShowListenerAdapter(delegate) else null
    }

    override fun setOnShowListener(listener: OnShowListener?) {
        this.onShowListener = listener
    }

    override fun onlyEU(onlyEU: Boolean) {
        this.onlyEU = onlyEU
    }

    override fun getSupportedLocalizations(context: Context): List<String> {
        val out: MutableList<String> = ArrayList()
        for (localization in getLocalizations(context)) {
            // Entries with an empty language code are left out of the result.
            if (localization.language.isNotEmpty()) {
                out.add(localization.language)
            }
        }
        return out
    }

    override fun withAdvertising(advertising: Boolean) {
        showParams.withAdvertising(advertising)
    }

    override fun setLocalizationLanguage(lang: String?) {
        localizationLanguage = if (lang.isNullOrEmpty()) "en" else lang
    }

    override fun setBackgroundColor(r: Int, g: Int, b: Int) {
        showParams.setBackgroundColor(r, g, b)
    }

    override fun setBackgroundColor(r: Float, g: Float, b: Float) {
        // Alpha 1f makes the color fully opaque.
        showParams.setBackgroundColor(r, g, b, 1f)
    }

    override fun setBackgroundColor(r: Float, g: Float, b: Float, alpha: Float) {
        showParams.setBackgroundColor(r, g, b, alpha)
    }

    override fun setUseWebViewForExternalLinks(use: Boolean) {
        showParams.setUseWebViewForExternalLinks(use)
    }

    override fun setPublisherUpdateFile(publisherUpdateHtmlContent: String?) {
        publisherUpdateEnabled = true
        showParams.publisherUpdateFile = publisherUpdateHtmlContent
    }

    /**
     * Does not call checkSetup; the work is handed to TaskExecutor after the app context is
     * stored.
     */
    override fun showAgreementAtActivity(activity: Activity, appId: String, filePath: String) {
        ServiceImpl.setAppContext(activity)
        TaskExecutor.execute(g0_2(6, this, activity, appId, filePath))
    }

    override fun shouldShowCCPAButton(activity: Activity): Boolean {
        val ccpa = CcpaManager.getInstance(activity)
        // The button is needed when the stored preference equals 1 or CcpaManager reports that
        // CCPA applies.
        return ccpa.preference == 1 || ccpa.isCcpaRequired()
    }

    override fun shouldShowAgreement(activity: Activity, callback: BiConsumer<MRGSGDPRShowReason, MRGSGDPRAgreement?>) {
        checkSetup()
        val ccpa = CcpaManager.getInstance(activity)
        // CCPA is initialized with the project id before compliance is fetched.
        ccpa.initialize(activity, projectId!!)
        checkCompliance(activity, projectId!!, ShouldShowCallback(this, activity, callback, onlyEU))
    }

    override fun setUserHasAcceptedAgreement(context: Context, isAdvertising: Boolean, isAccepted: Boolean, appId: String) {
        // This overwrites projectId even after setup. Acceptance is recorded only when
        // isAccepted is true; otherwise the call only changes projectId.
        projectId = appId
        if (isAccepted) {
            gdprManager.acceptCurrentAgreement(context, appId, isAdvertising)
        }
    }

    /**
     * Clears every store this module writes: CCPA preferences and data, COPPA storage if it is the
     * CoppaController implementation, and the GDPR preferences.
     */
    override fun resetModule(context: Context) {
        when (val instance = CcpaManager.getInstance()) {
            is CcpaManager -> {
                // Only runs when the instance is a CcpaManager; its preferences are cleared before
                // clearData removes its remaining data.
                val preferencesEditor = instance.storage.getPreferences().edit()
                preferencesEditor.clear()
                preferencesEditor.apply()
                instance.clearData(context)
            }
        }
        when (val instance: MRGSCOPPA? = MRGSCOPPA.getInstance()) {
            is CoppaController -> {
                val storage = instance.storage
                // If the COPPA storage is null, the safe calls skip clearing.
                storage?.getPreferences()?.edit()?.clear()?.apply()
            }
        }
        // Removes the agreement state kept by VersionHandler, such as the agreed version.
        VersionHandler.getPreferences(context).edit().clear().apply()
    }

    override fun showDefaultAgreementAtActivity(activity: Activity?, appId: String) {
        // A null activity is reported to the listener as MRGSError code -1 instead of throwing.
        if (activity == null) {
            Log.e(TAG, "showDefaultAgreementAtActivity failed, cause: Activity cannot be null")
            val listener = onShowListener
            listener?.onAgreementError(MRGSError(-1, "Activity cannot be null"))
            return
        }
        ServiceImpl.setAppContext(activity)
        // An empty filePath selects the default agreement file.
        showAgreementAtActivity(activity, appId, "")
    }

    fun showDefaultAgreement(activity: Activity?, projectId: String?, publisherUpdateFileContent: String?) {
        // projectId is stored even when activity turns out to be null and the call returns early.
        this.projectId = projectId
        if (activity == null) {
            Log.e(TAG, "showDefaultAgreementAtActivity failed, cause: Activity cannot be null")
            val listener = onShowListener
            listener?.onAgreementError(MRGSError(-1, "Activity cannot be null"))
            return
        }
        val ccpa = CcpaManager.getInstance(activity)
        ccpa.initialize(activity, projectId)
        // Index localizations by language; when two share a language, the later one wins.
        val holder = HashMap<String, MRGSGDPRLocalization>()
        for (localization in getLocalizations(activity)) {
            holder[localization.language] = localization
        }
        // For example, with localizationLanguage "de" and no "de" entry, the "en" entry is used;
        // if "en" is missing too, localization is null.
        val localization = holder[localizationLanguage]
            ?: // fallback to eng
            holder["en"]
        // The copy keeps the per-call files out of the shared showParams.
        val showParams = showParams.copy()
        showParams.setInitialAgreementFile(publisherUpdateFileContent)
        showParams.setUpdateAgreementFile(publisherUpdateFileContent)
        // Uses the stored publisher file if setPublisherUpdateFile was ever called, otherwise the
        // content passed here.
        showParams.publisherUpdateFile = if (publisherUpdateEnabled) {
            this.showParams.publisherUpdateFile
        } else {
            publisherUpdateFileContent
        }
        showParams.setLocalization(localization)
        val dialogCallback = AgreementShowTask(activity, showParams, this, null)
        // this.projectId!! throws if a null projectId was passed in.
        checkCompliance(activity, this.projectId!!, ShouldShowCallback(this, activity, dialogCallback, onlyEU))
    }

    override fun checkIfUserGetsUnderGDPR(context: Activity?, projectId: String?, status: MRGSGDPRAsyncStatus?) {
        // The app context is stored before the null check, so a null activity is passed on to
        // ServiceImpl too.
        ServiceImpl.setAppContext(context)
        if (context == null || projectId.isNullOrEmpty()) {
            Log.d(TAG, "#checkIfUserGetsUnderGDPR failed, cause: activity - $context, project - $projectId")
            return
        }
        val ccpa = CcpaManager.getInstance(context)
        ccpa.initialize(context, projectId)
        // With a null status only CCPA is initialized and no compliance request is made.
        if (status != null) {
            checkCompliance(context, projectId, ConsentWrapper(status, 17))
        }
    }

    /**
     * Works without setup; the onlyEU argument here overrides the field for this check.
     */
    override fun shouldShowGDPR(activity: Activity, appId: String, onlyEU: Boolean, status: MRGSGDPRAsyncStatus?) {
        ServiceImpl.setAppContext(activity)
        val ccpa = CcpaManager.getInstance(activity)
        ccpa.initialize(activity, appId)
        if (status != null) {
            val callback = AsyncStatusCallback(status)
            checkCompliance(
                activity, appId, ShouldShowCallback(this, activity, callback, onlyEU)
            )
        }
    }

    override fun setUserChangedCCPAPreferences(activity: Activity, preference: Int) {
        CcpaManager.getInstance(activity).setPreference(preference)
    }

    override fun getCurrentCCPAUserPreference(activity: Activity): Int {
        return CcpaManager.getInstance(activity).preference
    }

    override fun getAgreementTime(context: Context): Int {
        // The stored server time is narrowed with toInt, so a value past Int range wraps.
        return gdprManager.getServerTime(context).toInt()
    }

    override fun getAcceptedAgreement(context: Context): MRGSGDPRAcceptedAgreement? {
        return gdprManager.getAcceptedAgreement(context)
    }

    override fun getAgreedVersion(context: Context): Int {
        return gdprManager.getAgreedVersion(context)
    }

    override fun openLinkInWebView(context: Context, projectId: String?, url: String) {
        MRGSWebViewActivity.startWebView(context, projectId, url)
    }

    override fun showAgreement(activity: Activity) {
        // Each overload passes nulls down to the four-argument showAgreement.
        showAgreement(activity, null, null as BiConsumer<MRGSGDRPShowResult?, MRGSError?>?)
    }

    override fun showAgreement(activity: Activity, showParams: MRGSGDPRShowParams?) {
        showAgreement(activity, showParams, null)
    }

    override fun showAgreement(
        activity: Activity,
        callback: BiConsumer<MRGSGDRPShowResult?, MRGSError?>?
    ) {
        showAgreement(activity, null, callback)
    }

    override fun showAgreement(
        activity: Activity,
        params: MRGSGDPRShowParams?,
        callback: BiConsumer<MRGSGDRPShowResult?, MRGSError?>?
    ) {
        // Throws IllegalStateException before any work is queued when setup has not completed.
        checkSetup()
        TaskExecutor.execute(g0_2(7, params, this, activity, callback))
    }

    fun checkCompliance(
        context: Context,
        projectId: String,
        callback: Consumer<in ComplianceInfo?>
    ) {
        // For each result, a failed or empty network answer is replaced by the cached compliance;
        // the callback receives null only when both are missing.
        gdprManager.checkCompliance(context, projectId) { compliance, e ->
            var compliance: ComplianceInfo? = compliance
            if (e != null) {
                Log.d(TAG, "Couldn't get compliance info cause: " + e.message, e)
            }
            if (compliance == null) {
                Log.w(TAG, "Couldn't get compliance info from the internet. Looking for cache.")
                compliance = gdprManager.getLatestCompliance(context)
                if (compliance == null) {
                    Log.w(TAG, "Couldn't get compliance info from the cache.")
                }
            }
            Log.d(TAG, "#checkCompliance result: $compliance")
            callback.accept(compliance)
        }
    }

    private fun checkSetup() {
        // Throws IllegalStateException with the given message when setupDone is false.
        check(setupDone.get()) { "Setup must be called before call this method" }
    }

    override fun enableAutomaticCOPPAFlow(appId: String, appSecret: String) {
        showParams.setAutomaticCOPPAFlowEnabled(true)
        // Sets up COPPA with these ids separately from setup, and AgreementResultReceiver starts
        // the COPPA flow after acceptance.
        MRGSCOPPA.getInstance().setUp(appId, appSecret)
    }

    override fun getLocalizations(context: Context): List<MRGSGDPRLocalization> {
        val out: MutableList<MRGSGDPRLocalization> = ArrayList()
        try {
            // A missing file, an empty file (rejected by check) or invalid JSON is caught below
            // and gives an empty list; a bad entry is logged and skipped alone.
            val localizations = context.assets.open("mrgsgdpr_langs.json")
            val json = StreamUtils.readToString(localizations)
            val length = json.length
            check(length != 0) { "Localization json is empty." }
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                try {
                    out.add(MRGSGDPRLocalization(array.getJSONObject(i)))
                } catch (e: Exception) {
                    Log.e(TAG, "Couldn't parse localization, cause: " + e.message, e)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Couldn't open localizations: $LANGS_FILE_NAME", e)
        }
        return out
    }

    override fun onAgreementAccepted(context: Context, isAdvertising: Boolean) {
        checkSetup()
        // Needs setup, because the stored projectId is read with !!.
        gdprManager.acceptCurrentAgreement(context, projectId!!, isAdvertising)
    }

    /**
     * Holds everything needed to record an answer for one shown agreement: version, project,
     * compliance info, file path and an optional callback.
     */
    internal class AgreementResultReceiver(
        private val gdpr: GDPR,
        private val activity: Activity,
        private val agreementVersion: Int,
        private val projectId: String,
        private val complianceInfo: ComplianceInfo?,
        private val filePath: String,
        private val callback: BiConsumer<MRGSGDRPShowResult?, MRGSError?>?
    ) : GDPRDialogResultReceiver() {
        override fun onDialogResult(isAccepted: Boolean, withAdvertising: Boolean) {
            Log.d(
                TAG,
                "MRGSGDPDialog#onAgreementAccepte: isAccepted: $isAccepted, withAdvertising: $withAdvertising"
            )
            if (isAccepted) {
                // Advertising consent counts if chosen in this dialog or already stored by
                // gdprManager.
                val isAdvertising = withAdvertising || gdpr.gdprManager.isAdvertising(activity)
                gdpr.gdprManager.setAgreedVersion(
                    activity,
                    agreementVersion,
                    complianceInfo?.publisher,
                    isAdvertising
                )
                // Without compliance info, the device locale country is tracked.
                val country = complianceInfo?.country ?: Locale.getDefault().country
                gdpr.statsTracker.trackAgreement(agreementVersion, filePath, country, isAdvertising)
                // Built after setAgreedVersion so getAcceptedAgreement returns the version just
                // stored.
                val showResult = ShowResult(
                    MRGSGDRPShowResult.Reason.AGREEMENT_ACCEPTED, gdpr.getAcceptedAgreement(activity)
                )
                if (gdpr.onShowListener != null) {
                    gdpr.onShowListener!!.onAgreementAccepted(showResult)
                }
                callback?.accept(showResult, null)
                // The COPPA flow only starts after an acceptance, and only when
                // enableAutomaticCOPPAFlow turned it on.
                if (gdpr.showParams.isAutomaticCOPPAFlowEnabled) {
                    MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity)
                }
            } else {
                // A decline reaches both the listener and the callback as MRGSError -1 "Canceled".
                val error = MRGSError(-1, "Canceled")
                if (gdpr.onShowListener != null) {
                    gdpr.onShowListener!!.onAgreementError(error)
                }
                callback?.accept(null, error)
            }
        }
    }

    companion object {
        private const val TAG = "MRGSGDPR"
        /**
         * Only the error log in getLocalizations uses this constant; the file is opened by its
         * literal name.
         */
        private const val LANGS_FILE_NAME = "mrgsgdpr_langs.json"
    }
}
