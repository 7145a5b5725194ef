/*
 * Tracks which agreement version the user accepted and which one the server currently offers,
 * keeping both in preferences and the latest compliance in memory. checkCompliance answers from
 * the in-memory copy or else runs an UpdateTask with this manager and the callback. onUpdated
 * takes a fresh compliance, caches it, may auto-accept and passes the callback to CallbackTask.
 * Readers such as getServerVersion, getServerTime and getLatestCompliance prefer the in-memory
 * compliance and fall back to stored values. The firstRun flag links setAgreedVersion to
 * onUpdated: a first acceptance of version 1 is replaced by the version of the next compliance
 * passed to onUpdated.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.internal.GdprPrefs
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

class GdprAgreementManager internal constructor(versionHandler: VersionHandler, eventManager: EventManager) {
    @JvmField
    var firstRun = AtomicBoolean(false)

    @JvmField
    val versionHandler: VersionHandler

    @JvmField
    val eventTracker: AgreementEventTracker

    @Volatile
    var complianceInfo: ComplianceInfo? = null
        private set
    @JvmField
    val pendingCallbacks: ArrayList<(ComplianceInfo?, Throwable?) -> Unit> = ArrayList()
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val httpClient: OkHttpClient

    init {
        this.versionHandler = versionHandler
        this.eventTracker = eventManager
        val httpClientBuilder = OkHttpClient.Builder()
        // Connecting and reading each time out after 5 seconds.
        httpClientBuilder.connectTimeout(5, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(5, TimeUnit.SECONDS)
        this.httpClient = httpClientBuilder.build()
    }

    fun checkCompliance(
        context: Context,
        projectId: String,
        geo: Int = 0,
        callback: ((ComplianceInfo?, Throwable?) -> Unit)? = null
    ) {
        val compliance = complianceInfo
        // A compliance already in memory is reported at once on the calling thread with no error,
        // and no update runs; with a null callback that case does nothing at all.
        if (compliance != null) {
            callback?.invoke(compliance, null)
        } else {
            TaskExecutor.runTask(
                UpdateTask(this, geo, projectId, context, callback)
            )
        }
    }

    fun acceptCurrentAgreement(
        context: Context,
        projectId: String,
        advertising: Boolean
    ) {
        // Example: agreed version 1 and server version 2 record version 2 with the publisher of
        // the latest compliance, while equal versions skip both recording and tracking.
        if (hasNewAgreementVersion(context)) {
            val agreementVersion = getServerVersion(context)
            val compliance = getLatestCompliance(context)
            val publisher = compliance?.publisher
            // Without any compliance, the device locale's country is reported instead.
            val country: String = compliance?.country ?: Locale.getDefault().country
            setAgreedVersion(context, agreementVersion, publisher, advertising)
            eventTracker.trackAgreementAccepted(agreementVersion, projectId, country, advertising)
        } else {
            Log.d(TAG, "#acceptCurrentAgreement skipped, cause agreement already accepted")
        }
    }

    fun getAcceptedAgreement(context: Context): AcceptedAgreement? {
        val agreedVersion = getAgreedVersion(context)
        // -1 is the default of getAgreedVersion, so null means no version was ever stored.
        return if (agreedVersion == -1) {
            null
        } else {
            val time = getServerTime(context)
            val isAdvertising = isAdvertising(context)
            val publisher = getPublisher(context)
            val hashKey = GdprPrefs.getGdprHashKeyOptional()
                .orElse(GdprPrefs.getOrCreateGdprHashKey())
            AcceptedAgreement(publisher, time, agreedVersion, hashKey, isAdvertising)
        }
    }

    fun getPublisher(context: Context): String {
        // An absent publisher reads as an empty string, never null.
        return VersionHandler.getPreferences(context).getString(PREF_KEY_PUBLISHER, "") ?: ""
    }

    fun getAgreedVersion(context: Context): Int {
        // -1 means no agreement has been recorded.
        return VersionHandler.getPreferences(context).getInt(PREF_KEY_VERSION, -1)
    }

    fun getServerTime(context: Context): Long {
        val compliance = complianceInfo
        return if (compliance != null) {
            compliance.agreementTime
        } else {
            try {
                // getLong throws a ClassCastException when the stored value has another type; if
                // both reads fail, the result is 0.
                VersionHandler.getPreferences(context).getLong(PREF_KEY_SERVER_TIME, 0)
            } catch (e: Exception) {
                // Older versions stored the time as an int
                try {
                    VersionHandler.getPreferences(context).getInt(PREF_KEY_SERVER_TIME, 0).toLong()
                } catch (exc: Exception) {
                    0L
                }
            }
        }
    }

    fun getServerVersion(context: Context): Int {
        val gdprInfo = complianceInfo
        // The default of 1 keeps hasNewAgreementVersion true for a user who never agreed, as 1 >
        // -1.
        return gdprInfo?.agreementVersion ?: VersionHandler.getPreferences(context).getInt(
            PREF_KEY_SERVER_VERSION,
            1
        )
    }

    fun getLatestCompliance(context: Context): ComplianceInfo? {
        return complianceInfo ?: try {
            val complianceStr = VersionHandler.getPreferences(context).getString(PREF_KEY_LATEST_COMPLIANCE, null)
            // A missing or empty stored string gives null; malformed JSON is logged and also gives
            // null.
            if (complianceStr.isNullOrEmpty()) null else ComplianceInfo(JSONObject(complianceStr))
        } catch (ignored: JSONException) {
            Log.e(TAG, "Couldn't read latest compliance")
            null
        }
    }

    fun hasAcceptedAgreement(context: Context): Boolean {
        // A value of 1 or more counts as accepted, so both the -1 default and a stored 0 count as
        // not accepted.
        return getAgreedVersion(context) >= 1
    }

    fun hasNewAgreementVersion(context: Context): Boolean {
        val agreementVersion = getAgreedVersion(context)
        val serverVersion = getServerVersion(context)
        Log.w(TAG, "hasNewAgreementVersion - agreedVersion: $agreementVersion, agreementVersion: $serverVersion")
        // Only a strictly higher server version counts. Example: agreed 2 and server 2 give false;
        // agreed -1 and server 1 give true.
        return serverVersion > agreementVersion
    }

    fun hasNewPublisher(context: Context): Boolean {
        if (!hasAcceptedAgreement(context)) {
            Log.d(TAG, "#hasNewPublisher return false, cause: user has never accepted agreements")
            return false
        }
        val compliance = getLatestCompliance(context)
        if (compliance == null) {
            Log.d(TAG, "#hasNewPublisher return false, cause: compliance is null.")
            return false
        }
        Log.d(TAG, "#hasNewPublisher current compliance: $compliance")
        val agreedVersion = getAgreedVersion(context)
        Log.d(TAG, "#hasNewPublisher agreedVersion: $agreedVersion")
        val agreedPublisher = getPublisher(context)
        Log.d(TAG, "#hasNewPublisher agreedPublisher: $agreedPublisher")
        // An accepted agreement of version 1 never counts as a publisher change
        val result =
            if (compliance.publisherAgreementVersion > agreedVersion && compliance.publisher != agreedPublisher) {
                agreedVersion != 1
            } else {
                false
            }
        Log.d(TAG, "#hasNewPublisher return: $result")
        return result
    }

    fun isAdvertising(context: Context): Boolean {
        return VersionHandler.getPreferences(context).getBoolean(PREF_KEY_ADVERTISING, false)
    }

    fun isAdvertisingAccepted(context: Context): Boolean = isAdvertising(context)

    fun getCompliance(context: Context): ComplianceInfo? = getLatestCompliance(context)

    /**
     * Under GDPR when the stored flag says so, or else when the latest compliance does.
     */
    fun isUnderGdpr(context: Context): Boolean {
        return VersionHandler.getPreferences(context).getInt("MRGS_gdprApplies", 0) == 1 ||
                getLatestCompliance(context)?.isUnderGDPR == true
    }

    /**
     * A random id of this installation, created on first use and kept in the preferences.
     */
    fun getClientId(context: Context): Int {
        val preferences = VersionHandler.getPreferences(context)
        if (!preferences.contains(PREF_KEY_CLIENT_ID)) {
            // nextInt(Int.MAX_VALUE) yields 0 to Int.MAX_VALUE - 1, and the contains check keeps
            // that first value for all later calls.
            preferences.edit().putInt(PREF_KEY_CLIENT_ID, Random().nextInt(Int.MAX_VALUE)).apply()
        }
        // apply updates the in-memory preferences at once, so a newly created id is already
        // returned here.
        return preferences.getInt(PREF_KEY_CLIENT_ID, 0)
    }

    fun onUpdated(
        context: Context,
        projectId: String,
        complianceInfo: ComplianceInfo,
        callback: ((ComplianceInfo?, Throwable?) -> Unit)?
    ) {
        // Assigned first, so the getters called below already read from this compliance.
        this.complianceInfo = complianceInfo
        Log.d(TAG, "#onUpdated received a new compliance: " + this.complianceInfo)

        if (complianceInfo.agreementVersion >= getServerVersion(context)) {
            Log.d(TAG, "Cached a new agreement")
            val preferences = VersionHandler.getPreferences(context)
            val shouldCacheIsUnderGDPR: Boolean =
                preferences.getInt("MRGS_gdprApplies", 0) == 0
            val editor = preferences.edit()
            editor.putInt(PREF_KEY_SERVER_VERSION, complianceInfo.agreementVersion)
            editor.putLong(PREF_KEY_SERVER_TIME, complianceInfo.agreementTime)
            editor.putString(PREF_KEY_LATEST_COMPLIANCE, complianceInfo.json.toString())
            if (shouldCacheIsUnderGDPR) {
                editor.putInt("MRGS_gdprApplies", if (complianceInfo.isUnderGDPR) 1 else 0)
            }
            editor.apply()
        }

        // Runs once each time firstRun is set. Example: the user first accepts version 1, then a
        // compliance with version 3 arrives, and version 3 is recorded with its publisher and the
        // stored advertising choice.
        if (firstRun.get() && hasAcceptedAgreement(context)) {
            firstRun.set(false)
            Log.d(TAG, "First run, auto accept new version: $complianceInfo")
            val agreementVersion = complianceInfo.agreementVersion
            val publisher = complianceInfo.publisher
            val geo = complianceInfo.country
            val isAdvertising = isAdvertising(context)
            setAgreedVersion(context, agreementVersion, publisher, isAdvertising)
            eventTracker.trackAgreementAccepted(agreementVersion, projectId, geo, isAdvertising)
        }

        // The callback goes to CallbackTask together with this manager, even when it is null.
        TaskExecutor.runCallback(CallbackTask(callback, this, 1))
    }

    fun setAgreedVersion(
        context: Context, version: Int, publisher: String?, advertising: Boolean?
    ) {
        val previous = getAcceptedAgreement(context)
        Log.d(TAG, "#setAgreedVersion previous accepted agreement: $previous")
        // No previous agreement means the stored version was -1; only a first acceptance of
        // exactly version 1 arms the auto-accept in onUpdated.
        if (previous == null && version == 1) {
            firstRun.set(true)
        }

        val editor = VersionHandler.getPreferences(context).edit()
        editor.putInt(PREF_KEY_VERSION, version)
        // A null advertising or publisher value leaves the stored value unchanged.
        if (advertising != null) {
            editor.putBoolean(PREF_KEY_ADVERTISING, advertising)
        }
        if (publisher != null) {
            editor.putString(PREF_KEY_PUBLISHER, publisher)
        }
        editor.apply()
        Log.d(TAG, "#setAgreedVersion new accepted agreement: " + getAcceptedAgreement(context))
    }

    companion object {
        private const val TAG = "MRGSGDPR"
        /**
         * These are keys in the preferences returned by VersionHandler.getPreferences; the applies
         * flag uses the literal "MRGS_gdprApplies" key directly instead.
         */
        private const val PREF_KEY_PUBLISHER = "publisher"
        private const val PREF_KEY_VERSION = "version"
        private const val PREF_KEY_ADVERTISING = "advertising"
        private const val PREF_KEY_SERVER_TIME = "ServerTime"
        private const val PREF_KEY_SERVER_VERSION = "ServerVersion"
        private const val PREF_KEY_LATEST_COMPLIANCE = "latest_compliance"
        private const val PREF_KEY_CLIENT_ID = "client_id"
    }
}
