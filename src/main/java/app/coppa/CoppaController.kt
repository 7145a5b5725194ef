/*
 * Implements the MRGSCOPPA entry points by holding the parameters, app credentials, a result
 * listener and a lazily created storage. showCoppaFlowIfNeed gathers the listeners into one
 * ResultHandler. It rejects a null activity with error 1 or missing credentials with error 3.
 * Otherwise it checks the stored preferences and the GDPR agreement state in a fixed order and
 * hands the outcome to an AgreementCallback, which either reports the reason or shows the dialog.
 * setUp must be called before showCoppaFlowIfNeed, or every call ends with error 3.
 */
package app.coppa

import android.app.Activity
import android.content.Context
import android.util.Log
import com.applovin.exoplayer2.i.n_2
import app.callbacks.ConsentWrapper
import coppacheck.CoppaChecker
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGService
import games.my.mrgs.coppa.MRGSCOPPA
import games.my.mrgs.coppa.MRGSCOPPAParameters
import games.my.mrgs.coppa.MRGSCOPPAShowResult.Reason
import games.my.mrgs.coppa.internal.ResultHandler
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.internal.ComplianceInfo
import games.my.mrgs.gdpr.internal.GDPR
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.utils.StringUtils
import games.my.mrgs.utils.optional.Consumer

class CoppaController : MRGSCOPPA() {

    @JvmField
    val parameters = CoppaParameters()
    @JvmField
    @Volatile
    var storage: CoppaStorage? = null

    @JvmField
    val checker: CoppaChecker
    @JvmField
    var appId: String? = null
    @JvmField
    var appSecret: String? = null
    @JvmField
    var showResultListener: MRGSCOPPA.OnShowResultListener? = null

    /**
     * The checker's callback and listener both receive this controller. The cast requires
     * MRGService's instance to be a ServiceImpl and throws ClassCastException otherwise.
     */
    init {
        val callback = CheckerCallback(this)
        val listener = CheckerListener(this)
        checker = CoppaChecker(callback, listener, (MRGService.getInstance() as ServiceImpl).hostConfig)
    }

    override fun getParameters(): MRGSCOPPAParameters {
        return parameters
    }

    override fun setOnShowResultListener(listener: MRGSCOPPA.OnShowResultListener?) {
        showResultListener = listener
    }

    override fun setUp(appId: String, appSecret: String) {
        this.appId = appId
        this.appSecret = appSecret
    }

    /**
     * Delegates with no legacy callback, so only the registered listener, if any, gets the result.
     */
    override fun showCoppaFlowIfNeed(activity: Activity) = showCoppaFlowIfNeed(activity, null)

    override fun showCoppaFlowIfNeed(
        activity: Activity?,
        legacyCallback: MRGSCOPPA.OnShowResultCallback?
    ) {
        // The list holds at most the registered listener and one wrapped legacy callback; with
        // neither set, results go to an empty list.
        val listeners = ArrayList<MRGSCOPPA.OnShowResultListener>(2)

        if (showResultListener != null) listeners.add(showResultListener!!)
        if (legacyCallback != null) listeners.add(LegacyResultListener(legacyCallback))
        val handler = ResultHandler(listeners)

        // The listeners are collected before this check so that even this error reaches them.
        if (activity == null) {
            Log.d("COPPA", "showCoppaFlowIfNeed, failed: activity cannot be null")
            ResultHandler.sendError(handler, MRGSError(1, "Activity is null"))
            return
        }

        // Initialize object if needed
        val context: Context = activity.applicationContext
        // The lock together with the volatile field makes storage be created once even under
        // concurrent calls; ServiceImpl.setAppContext runs before it.
        synchronized(this) {
            if (storage == null) {
                ServiceImpl.setAppContext(context)
                storage = CoppaStorage(context)
            }
        }
        // Credentials are checked after storage creation, so storage is set up even when this call
        // then fails.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(appSecret)) {
            Log.d("COPPA", "showCoppaFlowIfNeed, failed: appId and secret cannot be null or empty")
            ResultHandler.sendError(
                handler, MRGSError(
                    3,
                    "AppId or AppSecret is not set"
                )
            )
            return
        }

        // Start checking
        val resultCallback = AgreementCallback(this, activity, handler)
        // The branches are tried in order. Example: a stored adult acceptance wins over stored
        // emails and gives USER_OVERAGED without a dialog.
        when {
            // A null storage is reported as UNKNOWN, not shown.
            storage == null -> {
                Log.d("MRGSCOPPA", " shouldShowCoppaInternal: WARNING!!! Storage is null")
                resultCallback.accept(false, Reason.UNKNOWN)
            }
            storage!!.prefs.getBoolean("was_accepted_adult_user", false) -> {
                resultCallback.accept(false, Reason.USER_OVERAGED)
            }
            // Any stored emails value leads straight to the dialog without a compliance check.
            storage!!.prefs.getString("emails", null) != null -> {
                resultCallback.accept(true, Reason.UNKNOWN)
            }
            else -> {
                val mrgsgdpr = MRGSGDPR.getInstance() as GDPR
                // After a previous email step, compliance is checked again with a callback built
                // from the GDPR instance, the activity and resultCallback.
                if (storage!!.prefs.getBoolean("has_proceed_email", false)) {
                    mrgsgdpr.checkCompliance(
                        activity,
                        appId!!,
                        com.applovin.exoplayer2.a.e(mrgsgdpr, activity, resultCallback, 7)
                    )
                } else if (mrgsgdpr.gdprManager.hasAcceptedAgreement(activity)) {
                    // An agreement already accepted ends the flow without a dialog.
                    resultCallback.accept(false, Reason.AGREEMENT_ACCEPTED)
                } else {
                    val complianceCallback = n_2(resultCallback, 13)
                    // The unchecked cast lets ConsentWrapper, built around complianceCallback and
                    // so around resultCallback, be passed as the compliance consumer.
                    @Suppress("UNCHECKED_CAST")
                    (MRGSGDPR.getInstance() as GDPR).checkCompliance(activity, appId!!, ConsentWrapper(complianceCallback, 16) as Consumer<ComplianceInfo?>)
                }
            }
        }
    }
}
