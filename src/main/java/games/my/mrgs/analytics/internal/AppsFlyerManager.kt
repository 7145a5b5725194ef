/*
 * Wraps the AppsFlyer SDK for the analytics module. init must run first, because isEnabled depends
 * on params. init configures the shared AppsFlyerLib instance and, while TCF consent is awaited,
 * schedules a delayed start on the main handler. startAppsFlyer starts the SDK at most once,
 * applying cached consent beforehand and afterwards running any pending callback and reporting an
 * af_dma_start event. Consent arrives through onCMPConsentCollectionFinished or setConsentData,
 * which persist it in consentStore and start immediately if the timer is still pending. Conversion
 * and deep link results are kept so that listeners registered later still receive them.
 */
package games.my.mrgs.analytics.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.util.Pair
import callbacks.CallbackAdapter
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import games.my.mrgs.utils.AppUtils
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.MRGSUsers
import games.my.mrgs.MRGService
import games.my.mrgs.analytics.MRGSAppsFlyer
import games.my.mrgs.analytics.MRGSAppsFlyerParams
import games.my.mrgs.tracker.EventTracker
import games.my.mrgs.utils.MRGSJson
import app.integration.IntegrationChecker
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import games.my.mrgs.utils.UserDefaults
import games.my.mrgs.utils.StringUtils
import games.my.mrgs.utils.optional.Consumer
import games.my.mrgs.utils.optional.Optional

internal class AppsFlyerManager : MRGSAppsFlyer(), DeepLinkListener {

    companion object {
        const val defaultFlag = 0

        @JvmField val tenMinutesSec = TimeUnit.MINUTES.toSeconds(10)
        @JvmField val thirtyMinutesSec = TimeUnit.MINUTES.toSeconds(30)
        @JvmField val oneHourSec = TimeUnit.HOURS.toSeconds(1)
        @JvmField val ninetyMinutesSec = TimeUnit.MINUTES.toSeconds(90)
        @JvmField val threeHoursSec = TimeUnit.HOURS.toSeconds(3)

        /**
         * Returns the stored total session time, or 0 when the key is absent or reading fails for
         * any reason; init treats 0 as "nothing reported yet".
         */
        @JvmStatic
        fun getLastReportedSessionTime(): Long {
            var result: Long = 0
            try {
                val preferences = UserDefaults.getPreferences("UserDefaultsKey")
                result = preferences.getLong(
                    "mrgs.analytics.last_reported_total_session_time",
                    0
                )
            } catch (t: Throwable) {
                MRGSLog.error("Exception ", t)
            }
            return result
        }
    }

    /**
     * Assigned by init; a non-null value is what isEnabled reports, so every public entry point
     * stays inert until init has run.
     */
    @JvmField var params: MRGSAppsFlyerParams? = null
    /**
     * Holds a deep link result that arrived before a listener subscribed; setDeepLinkListener
     * hands it over once and clears it.
     */
    var deepLinkResult: DeepLinkResult? = null
    @JvmField var appContext: Context? = null
    @JvmField var collectOaid = false
    /**
     * This and the three Optionals below keep only the latest SDK attribution result of each kind,
     * so setConversionListener can replay them to a listener that registers late; a newer callback
     * overwrites the older value.
     */
    @Suppress("UNCHECKED_CAST")
    var conversionJson: Optional<String> = Optional.EMPTY as Optional<String>
    @Suppress("UNCHECKED_CAST")
    var appOpenJson: Optional<String> = Optional.EMPTY as Optional<String>
    @Suppress("UNCHECKED_CAST")
    var conversionFailJson: Optional<String> = Optional.EMPTY as Optional<String>
    @Suppress("UNCHECKED_CAST")
    var attributionFailJson: Optional<String> = Optional.EMPTY as Optional<String>
    @Suppress("UNCHECKED_CAST")
    var conversionListener: Optional<MRGSAppsFlyer.MRGSAppsFlyerConversionListener> =
        Optional.EMPTY as Optional<MRGSAppsFlyer.MRGSAppsFlyerConversionListener>
    /**
     * compareAndSet on this flag lets the body of startAppsFlyer run once, even if the TCF timer
     * and a consent callback both try to start.
     */
    @JvmField val started = AtomicBoolean(false)
    /**
     * The TCF timer is posted here and cancelTcfTimer removes it from this same handler, so both
     * must use the main looper.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a delayed start is pending; the consent callbacks use this to decide
     * whether they should start the SDK themselves.
     */
    @JvmField @Volatile var tcfTimer: AnalyticsTimerTask? = null
    /**
     * Invoked with the start context right after the SDK starts; it is cleared before it runs, so
     * it fires at most once.
     */
    @JvmField @Volatile var pendingCallback: Consumer<Context>? = null
    /**
     * When true, the af_dma_start event carries a startedByTimer entry.
     */
    @JvmField @Volatile var startedByTimer = false
    /**
     * Set by init in wait-for-customer-user-id mode; while it is true, sendEvent queues events in
     * cachedEvents instead of logging them.
     */
    @JvmField @Volatile var waitingForCustomerUserId = false
    /**
     * Set only when consent arrives while no TCF cache exists yet, so af_dma_start is reported for
     * a first consent and not for one restored from cache.
     */
    @Volatile var consentReceived = false
    /**
     * Persists the TCF type and any manual consent across launches; hasTcfCache decides whether
     * init needs to wait before starting.
     */
    val consentStore: TcfCacheStore
    /**
     * Event name and params pairs held back by sendEvent while waitingForCustomerUserId is set;
     * the synchronized wrapper makes each add thread-safe.
     */
    val cachedEvents = Collections.synchronizedList(
        ArrayList<Pair<String, Map<String, Any?>?>>()
    )

    /**
     * Registered with AppsFlyerLib.init. Each callback stores its result as a JSON string or error
     * text and forwards it only if a listener is already set; otherwise the value waits for
     * setConversionListener.
     */
    val conversionCallback = object : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(data: Map<String?, Any?>?) {
            val map = MRGSMap()
            map.putAll(data!!)
            conversionJson = Optional.ofNullable(map.asJsonString())

            if (conversionListener.isPresent && conversionJson.isPresent) {
                conversionListener.get().onConversionDataSuccess(conversionJson.get())
            }
        }

        override fun onConversionDataFail(error: String?) {
            conversionFailJson = Optional.ofNullable(error)
            if (conversionListener.isPresent && conversionFailJson.isPresent) {
                conversionListener.get().onConversionDataFail(conversionFailJson.get())
            }
        }

        override fun onAppOpenAttribution(data: Map<String?, String?>?) {
            val map = MRGSMap()
            map.putAll(data!!)
            appOpenJson = Optional.ofNullable(map.asJsonString())
            if (conversionListener.isPresent && appOpenJson.isPresent) {
                conversionListener.get().onAppOpenAttribution(appOpenJson.get())
            }
        }

        override fun onAttributionFailure(error: String?) {
            attributionFailJson = Optional.ofNullable(error)
            if (conversionListener.isPresent && attributionFailJson.isPresent) {
                conversionListener.get().onAttributionFailure(attributionFailJson.get())
            }
        }
    }

    init {
        // Uses the global application context, which exists before init supplies its own context.
        consentStore = TcfCacheStore(MRGService.getAppContext())
    }

    fun logDebug(message: String) {
        if (params?.isDebuggable == true) {
            Log.d("MRGSAppsFlyer", message)
        }
    }

    /**
     * Stores context and params, then configures the SDK. anonymizeUser is set before
     * AppsFlyerLib.init, and customer id, deep link and TCF handling come after it. init does not
     * start the SDK; startAppsFlyer is called separately or by the TCF timer.
     */
    fun init(
        context: Context,
        params: MRGSAppsFlyerParams,
        anonymize: Boolean
    ) {
        appContext = context
        this.params = params

        logDebug("init")

        AppsFlyerLib.getInstance().setHost("", "appsflyersdk.com")

        val afDevKey = params.devKey
        // The flag is enabled only when both values are zero: "allSessionKey" equals defaultFlag
        // (0) and no session time has been reported.
        if (AppUtils.getLong("allSessionKey") == defaultFlag.toLong()) {
            if (getLastReportedSessionTime() == 0L) {
                (UserDefaults.getPreferences("mrgservice.comon.analytics_shared_preferences").edit() as UserDefaults.Editor)
                    .putBoolean("allow_send_session_time_to_user", true)
                    .apply()
            }
        }

        AppsFlyerLib.getInstance().anonymizeUser(anonymize)
        AppsFlyerLib.getInstance().init(
            afDevKey,
            conversionCallback,
            context.applicationContext
        )
        (IntegrationChecker.get(AnalyticsState::class.java) as AnalyticsState).initialized = true

        if (params.isDebuggable) {
            AppsFlyerLib.getInstance().setDebugLog(true)
            AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.DEBUG)
        }

        // Uses whatever collectOaid holds when init runs; changing the field later is not passed
        // to the SDK by this class.
        AppsFlyerLib.getInstance().setCollectOaid(collectOaid)

        val appInviteOneLink = params.appInviteOneLink
        if (StringUtils.isNotEmpty(appInviteOneLink)) {
            MRGSLog.d("MRGSAppsFlyer setAppInviteOneLink: $appInviteOneLink")
            AppsFlyerLib.getInstance().setAppInviteOneLink(appInviteOneLink)
        }

        // There are three outcomes. The device OpenUDID is set asynchronously when params ask for
        // it. An existing MRGS user id is set directly. With no user yet and waiting enabled, the
        // SDK is told to wait and sendEvent starts queueing.
        if (customerUserIdAllowed) {
            if (!params.shouldUseDeviceIdAsUserId()) {
                var userId: String? = MRGSUsers.getInstance().currentUserId
                if (userId != null) {
                    AppsFlyerLib.getInstance().setCustomerUserId(userId)
                } else if (params.waitForCustomerUserIdEnabled) {
                    MRGSLog.d("MRGSAppsFlyer wait customer user Id enabled")

                    waitingForCustomerUserId = true
                    AppsFlyerLib.getInstance().waitForCustomerUserId(waitingForCustomerUserId)
                }
            } else {
                MRGSDevice.getInstance().getOpenUDID {
                    AppsFlyerLib.getInstance().setCustomerUserId(it)
                }
            }
        }

        // Subscribes this manager, so results land in deepLinkResult until a caller-supplied
        // listener takes them.
        if (params.isUnifiedDeepLinkingEnabled) {
            setDeepLinkListener(this)
        }

        // A wait is scheduled only when consent is required and none is cached; with a cache,
        // startAppsFlyer applies it directly. waitForTCF is in seconds, so a value of 5 posts the
        // timer after 5000 ms.
        if (params.waitForTCF > 0 && !consentStore.hasTcfCache) {
            val millis = params.waitForTCF * 1000.toLong()

            MRGSLog.d("MRGSAppsFlyer TCF timer started")

            // Clears any timer left from an earlier init, so only one delayed start can be
            // pending.
            cancelTcfTimer()

            tcfTimer = AnalyticsTimerTask(this, 1)
            mainHandler.postDelayed(tcfTimer!!, millis)
        }
    }

    fun isEnabled() = params != null

    /**
     * Builds the standard af_ purchase parameters in a sorted map, sets the SDK currency, and then
     * goes through sendEvent, so the enabled and waiting rules still apply.
     */
    fun sendPurchase(
        contentId: String,
        transactionId: String,
        currencyCode: String,
        quantity: Int,
        revenue: Double
    ) {
        if (!isEnabled())
            return

        logDebug("sendPurchase: $revenue $currencyCode")

        val userParams = TreeMap<String, Any>()
        userParams["af_content_id"] = contentId
        userParams["af_order_id"] = transactionId
        userParams["af_currency"] = currencyCode
        userParams["af_quantity"] = quantity
        userParams["af_revenue"] = revenue

        AppsFlyerLib.getInstance().setCurrencyCode(currencyCode);
        sendEvent("af_purchase", userParams)
    }

    /**
     * Does nothing before init or after the first successful call. Cached consent is applied
     * before AppsFlyerLib.start so the first session already carries it. Afterwards the pending
     * callback runs and, if consent was newly received, af_dma_start is reported.
     */
    fun startAppsFlyer(context: Context) {
        if (!isEnabled())
            return

        if (started.compareAndSet(false, true)) {
            if (params!!.waitForTCF > 0) {
                val type = consentStore.readTcfType()

                if (type != null) {
                    // An AUTOMATIC type lets the SDK read TCF data itself, while MANUAL replays
                    // the stored consent object. When no manual consent is stored, a non-GDPR
                    // consent is used instead.
                    if (type === TCFType.AUTOMATIC) {
                        MRGSLog.d("MRGSAppsFlyer Set automatic TCF consent from cache")
                        AppsFlyerLib.getInstance().enableTCFDataCollection(true)
                    } else if (type === TCFType.MANUAL) {
                        var cachedConsent = consentStore.readConsent()
                        if (cachedConsent == null) {
                            MRGSLog.d("MRGSAppsFlyer Cached consent is null, set consent as nonGDPR")
                            cachedConsent = AppsFlyerConsent.forNonGDPRUser()
                        }

                        MRGSLog.d("MRGSAppsFlyer Set manual TCF consent: $cachedConsent")

                        AppsFlyerLib.getInstance().setConsentData(cachedConsent)
                    }
                }
            }

            // An Activity is preferred for start: the given context if it is one, otherwise the
            // current activity, and the given context only as a last resort.
            val ctx = if (context is Activity) {
                context
            } else {
                MRGService.getInstance().currentActivity ?: context
            }

            MRGSLog.d("MRGSAppsFlyer AppsFlyer is started: $ctx")
            AppsFlyerLib.getInstance().start(ctx)
            (IntegrationChecker.get(AnalyticsState::class.java) as AnalyticsState).startCalled = true

            if (pendingCallback != null) {
                // The callback is copied and the field cleared before the call, so a reentrant
                // startAppsFlyer cannot run it a second time.
                val currentCallback = pendingCallback
                pendingCallback = null
                currentCallback!!.accept(ctx)
            }

            // af_dma_start reports whether consent was required. For AUTOMATIC it adds the raw IAB
            // TCF string from default shared preferences, or an empty string if absent. Otherwise
            // it adds the GDPR, data usage and ads personalization flags, with null flags reported
            // as false.
            if (consentReceived) {
                val tcfType = consentStore.readTcfType()
                if (tcfType != null) {
                    val params = HashMap<String, Any?>()
                    params["dmaReportEnabled"] = this.params!!.waitForTCF > 0
                    if (startedByTimer) {
                        params["startedByTimer"] = "true"
                    }

                    if (tcfType === TCFType.AUTOMATIC) {
                        val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)

                        params["tcfString"] = prefs.getString("IABTCF_TCString", "")
                    } else {
                        var afConsentData = consentStore.readConsent()
                        if (afConsentData == null) {
                            afConsentData = AppsFlyerConsent.forNonGDPRUser()
                        }

                        val hasConsentForDataUsage = afConsentData.hasConsentForDataUsage
                        val hasConsentForAdsPersonalization =
                            afConsentData.hasConsentForAdsPersonalization

                        params["isUserSubjectToGDPR"] = afConsentData.isUserSubjectToGDPR
                        params["dataUsage"] = (hasConsentForDataUsage ?: false)
                        params["adsPersonalization"] = (hasConsentForAdsPersonalization ?: false)
                    }


                    // The same params go both to EventTracker and to AppsFlyer; the AppsFlyer copy
                    // is queued if customer user id waiting is active.
                    EventTracker.getInstance().trackCustomEvent(
                        "af_dma_start",
                        params
                    )
                    this.sendEvent("af_dma_start", params)
                }
            }
        }
    }

    /**
     * Reads the volatile field once, so the null check and the removal refer to the same timer; it
     * does nothing when no timer is pending.
     */
    fun cancelTcfTimer() {
        val currentTimer = tcfTimer
        if (currentTimer != null) {
            mainHandler.removeCallbacks(currentTimer)
            tcfTimer = null

            MRGSLog.d("MRGSAppsFlyer TCF timer stopped")
        }
    }

    /**
     * Delegates entirely to CallbackAdapter with this manager and the id, running it at once with
     * the given context.
     */
    fun setCustomerIdAndLogSession(context: Context, customerUserId: String) {
        CallbackAdapter(11, this, customerUserId).accept(context)
    }

    /**
     * Returns an empty string when disabled or when the SDK has no id yet.
     */
    override fun getAppsFlyerId(): String {
        return if (isEnabled()) {
            AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: ""
        } else {
            MRGSLog.d("MRGSAppsFlyer cannot get AppsFlyerID cause: MRGSAppsFlyer is disabled by config")
            ""
        }
    }

    /**
     * Reads the customer id the SDK stored under the "AppUserId" property, and an empty string
     * when disabled or unset.
     */
    override fun getCustomerUserId(): String {
        return if (isEnabled()) {
            AppsFlyerProperties.getInstance().getString("AppUserId") ?: ""
        } else {
            MRGSLog.d("MRGSAppsFlyer cannot getCustomerUserId: MRGSAppsFlyer is disabled by config")
            ""
        }
    }

    /**
     * Consent is persisted even before init, so a later startAppsFlyer can apply it from cache.
     * The SDK is started here only if init scheduled a TCF wait that has not fired yet.
     */
    override fun onCMPConsentCollectionFinished() {
        MRGSLog.d("MRGSAppsFlyer Setting automatic TCF")
        if (!consentStore.hasTcfCache) {
            consentReceived = true
        }
        consentStore.saveTcf(TCFType.AUTOMATIC, null)

        if (!isEnabled()) {
            MRGSLog.d("MRGSAppsFlyer MRGSAnalytics wasn't initialized yet.")
            return
        }

        if (tcfTimer != null) {
            MRGSLog.d("MRGSAppsFlyer Start AppsFlyer from automatic TCF")
            cancelTcfTimer()
            startAppsFlyer(appContext!!)
        }
    }

    /**
     * Stored, not forwarded; setDeepLinkListener passes it on to a listener registered later.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        this.deepLinkResult = deepLinkResult
        MRGSLog.vp("DeepLink set own result")
    }

    /**
     * Parses the JSON text into a map and reuses the map overload, so the same enabled and
     * queueing rules apply.
     */
    override fun sendEvent(eventName: String, json: String?) {
        if (!isEnabled()) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        this.sendEvent(eventName, MRGSJson.mapWithString(json) as Map<String, Any?>?)
    }

    /**
     * Follows the same flow as onCMPConsentCollectionFinished, but saves the consent object as
     * MANUAL so startAppsFlyer can replay it on later launches.
     */
    override fun setConsentData(afConsent: AppsFlyerConsent) {
        if (afConsent == null) {
            throw NullPointerException("AppsFlyerConsent cannot be null.")
        }

        MRGSLog.d("MRGSAppsFlyer consent was set: $afConsent")
        if (!consentStore.hasTcfCache) {
            consentReceived = true
        }
        consentStore.saveTcf(TCFType.MANUAL, afConsent)

        if (!isEnabled()) {
            MRGSLog.d("MRGSAppsFlyer MRGSAnalytics wasn't initialized yet.")
            return
        }

        if (tcfTimer != null) {
            MRGSLog.d("MRGSAppsFlyerStart apps flyer from set consent")
            cancelTcfTimer()
            startAppsFlyer(appContext!!)
        }
    }

    /**
     * Replaces any previous listener and immediately replays every cached result, so a listener
     * set after attribution arrived still receives it.
     */
    override fun setConversionListener(listener: MRGSAppsFlyer.MRGSAppsFlyerConversionListener) {
        this.conversionListener = Optional.of(listener)
        if (listener != null) {
            if (conversionJson.isPresent) {
                listener.onConversionDataSuccess(conversionJson.get())
            }
            if (conversionFailJson.isPresent) {
                listener.onConversionDataFail(conversionFailJson.get())
            }
            if (appOpenJson.isPresent) {
                listener.onAppOpenAttribution(appOpenJson.get())
            }
            if (attributionFailJson.isPresent) {
                listener.onAttributionFailure(attributionFailJson.get())
            }
        }
    }

    /**
     * After subscribing, a result stored before the subscription is delivered once and then
     * dropped.
     */
    override fun setDeepLinkListener(listener: DeepLinkListener) {
        AppsFlyerLib.getInstance().subscribeForDeepLink(listener)

        if (deepLinkResult != null) {
            listener.onDeepLinking(deepLinkResult!!)
            deepLinkResult = null
        }
    }

    /**
     * Events are dropped before init and queued while waiting for a customer user id. Otherwise
     * they are logged to AppsFlyer only once the OpenUDID lookup calls back.
     */
    override fun sendEvent(eventName: String, params: Map<String, Any?>?) {
        if (!this.isEnabled()) {
            logDebug("sendEvent skipped, cause: AF isn't initialized yet - $eventName = $params")
            return
        }

        if (waitingForCustomerUserId) {
            MRGSLog.d("MRGSAppsFlyer#sendEvent postponed, cause waitForCustomerUserId mode is active.")
            MRGSLog.d("MRGSAppsFlyer#sendEvent cache event - $eventName = $params")
            cachedEvents.add(Pair(eventName, params))
            return
        }

        logDebug("sendEvent $eventName = $params")

        MRGSDevice.getInstance().getOpenUDID {
            AppsFlyerLib.getInstance().logEvent(appContext, eventName, params)
        }
    }
}
