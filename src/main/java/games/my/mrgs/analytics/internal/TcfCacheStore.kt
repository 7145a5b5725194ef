/*
 * Keeps one JSON record in private SharedPreferences that holds a TCF type and, optionally,
 * AppsFlyer consent flags, and rebuilds those values on demand. saveTcf replaces the whole record
 * each time. readConsent and readTcfType each parse the stored string on their own, so either can
 * succeed while the other fails. Both return null when nothing is stored, when the record is
 * empty, or when it cannot be parsed, and they log only the failures. Reads made before any save
 * return null.
 */
package games.my.mrgs.analytics.internal

import android.content.Context
import android.content.SharedPreferences

import com.appsflyer.AppsFlyerConsent

import games.my.mrgs.MRGSLog

import org.json.JSONObject

internal class TcfCacheStore constructor(
    private val context: Context
) {

    // region external API

    val hasTcfCache: Boolean get() {
        // Checks only that the entry exists, so an empty stored string counts as cached here even
        // though both readers treat it as absent.
        return tcfPrefs.getString(TCF_CACHE_KEY, null) != null
    }

    /**
     * Returns null when there is no record or it cannot be parsed, so callers can tell "nothing
     * known" apart from a non-GDPR user.
     */
    fun readConsent(): AppsFlyerConsent? {
        val tcfJson = tcfPrefs.getString(TCF_CACHE_KEY, null)
        if (tcfJson.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(tcfJson)
            // A record saved with a null consent has no GDPR key, so optBoolean yields false and
            // the user is read back as non-GDPR.
            if (!json.optBoolean(GDPR_KEY)) {
                AppsFlyerConsent.forNonGDPRUser()
            } else {
                AppsFlyerConsent.forGDPRUser(
                    json.optBoolean(DATA_USAGE_KEY),
                    json.optBoolean(ADS_PERSONALIZATION_KEY),
                )
            }
        } catch (ex: Exception) {
            // Catches a malformed JSON string, which is logged and reported as null instead of
            // being thrown.
            MRGSLog.d("$AF_LOG_PREFIX couldn't read consent: $ex")
            null
        }
    }

    /**
     * Compares the stored string with each enum's value, so a record saved by saveTcf always maps
     * back to the same type.
     */
    fun readTcfType(): TCFType? {
        val tcfJson = tcfPrefs.getString(TCF_CACHE_KEY, null)
        if (tcfJson.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(tcfJson)
            // optString gives an empty string when the key is missing, which then falls through to
            // the unknown branch below.
            val tcfTypeString = json.optString(TYPE_KEY)
            when {
                tcfTypeString == TCFType.AUTOMATIC.value -> TCFType.AUTOMATIC
                tcfTypeString == TCFType.MANUAL.value -> TCFType.MANUAL
                else -> {
                    MRGSLog.d("$AF_LOG_PREFIX unknown tcf type: $tcfTypeString")
                    null
                }
            }
        } catch (ex: Exception) {
            MRGSLog.d("$AF_LOG_PREFIX couldn't read tcf type: $ex")
            null
        }
    }

    /**
     * Builds a fresh object each time, so consent flags from an earlier save are dropped when
     * afConsent is null.
     */
    fun saveTcf(tcfType: TCFType, afConsent: AppsFlyerConsent?) {
        val json = JSONObject()
        json.put(TYPE_KEY, tcfType.value)
        if (afConsent != null) {
            json.put(GDPR_KEY, afConsent.isUserSubjectToGDPR)
            json.put(DATA_USAGE_KEY, afConsent.hasConsentForDataUsage)
            json.put(ADS_PERSONALIZATION_KEY, afConsent.hasConsentForAdsPersonalization)
        }
        val editor = tcfPrefs.edit()
        editor.putString(TCF_CACHE_KEY, json.toString())
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads right after this already see the new record.
        editor.apply()
    }

    // endregion

    // region internals

    private val tcfPrefs: SharedPreferences get() {
        // Looked up on every access, but Android returns the same cached instance for a given
        // name, so the three methods share one store.
        return context.getSharedPreferences(TCF_CACHE_PREFS, Context.MODE_PRIVATE)
    }

    // endregion

    private companion object {
        private const val AF_LOG_PREFIX = "MRGSAppsFlyer error,"

        private const val TCF_CACHE_PREFS = "mrgservice.comon.analytics_shared_preferences"
        private const val TCF_CACHE_KEY = "tcfCache"
        private const val TYPE_KEY = "tcfType"
        private const val GDPR_KEY = "user_subject_to_gdpr"
        private const val DATA_USAGE_KEY = "data_usage"
        private const val ADS_PERSONALIZATION_KEY = "ads_personalization"
    }

}
