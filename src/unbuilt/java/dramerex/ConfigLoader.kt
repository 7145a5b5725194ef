/*
 * Loads app settings from a remote config endpoint and turns the response into the settings JSON
 * that the app state stores. A fetch runs through fetchCld: it builds a CldRequest, hands it to
 * executeCldFetch inside a task lambda, records the refresh time, stores the settings and launches
 * follow-up background tasks. The HTTP path goes buildHttpRequest, then the client, then
 * parseCldResponse, with fetchAppSettingsWithRetries adding backoff for refresh requests. Timing
 * state uses SystemClock.elapsedRealtime durations and is partly guarded by a single mutex.
 * shouldFetchCld gates new fetches by an in-progress flag, suppression, a short throttle and a
 * longer refresh interval.
 */
package dramerex

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import ads.mediation.AdRequestInfo
import g2.CldRequest
import ads.coroutines.GuardedBlock
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Regex
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Coordinates config fetching on the injected background scope and context, with flags controlling
 * delays, retries, regexes and transport choice.
 */
class ConfigLoader(
  val backgroundContext: CoroutineContext,
  val backgroundScope: CoroutineScope,
  val context: Context,
  val initializationConfigWrapper: InitializationConfigWrapper,
  val afmaVersion: String,
  val javascriptEngine: JavascriptEngine,
  val appState: AppState,
  val adapterInitializer: AdapterInitializer,
  val traceLogger: TraceLogger,
  val clock: Clock,
  val flags: Flags,
  val rootTraceCreator: RootTraceCreator,
  val consentManager: ConsentManager,
  val httpClient: GmaHttpClient,
  val gmaUtil: GmaUtil,
  val inspectorManager: InspectorManagerProvider
) : SdkComponent(), AppSettingsLoader {

  /**
   * Guards isFetching and lastRefreshTimeMs where this class writes them and where
   * elapsedSinceLastRefresh reads them.
   */
  val mutex = Mutex()
  /**
   * When true, shouldFetchCld returns false; fetchCld clears it under the mutex once a fetch
   * finishes.
   */
  var isFetching = false
  /**
   * Elapsed-realtime time of the last fetch. ZERO means none is recorded, and shouldFetchCld then
   * skips the throttle check.
   */
  var lastFetchTimeMs: Duration = Duration.ZERO
  /**
   * Elapsed-realtime time of the last successful fetch, set in executeCldFetch. ZERO means no
   * success yet, so there is no refresh-interval gate and elapsedSinceLastRefresh returns 0.
   */
  var lastRefreshTimeMs: Duration = Duration.ZERO

  override suspend fun initialize(): GmaResult<Unit> {
    // Initialization starts its work in the background and reports success at once, without
    // waiting for that work to finish.
    backgroundScope.launch(EmptyCoroutineContext, block = GuardedBlock(BackgroundTask(this, null, 5), null))
    return GmaResult.Success(Unit)
  }

  override suspend fun onConfigCacheHit(request: AdRequestInfo) {
    // A cache hit still leads to a fresh fetch for the same ad unit, but only after the
    // flag-controlled delay.
    fetchAfterDelay(request.adUnitId)
  }

  suspend fun fetchAfterDelay(adUnitId: String): Boolean {
    val fetchDelay =
      flags.getValue(
        "gads:cld_fetch_delay_on_cache_hit",
        FlagDefaults.duration(60, DurationUnit.SECONDS, "gads:cld_fetch_delay_on_cache_hit"),
        FlagTypes.DURATION_SECONDS
      )
    // Suspends for the delay (60 seconds by default) before switching to the background context;
    // cancelling the caller cancels the fetch.
    delay(fetchDelay)

    return withContext(backgroundContext) { fetchCld(false, adUnitId) }
  }

  /**
   * Returns true only when executeCldFetch stored new settings; forRefresh is copied into the
   * request, where it enables retries.
   */
  suspend fun fetchCld(forRefresh: Boolean, adUnitId: String): Boolean {
    // A missing init config gives an empty app id, which leaves buildHttpRequest to fall back to
    // matching the ad unit id.
    val clientAppId = initializationConfigWrapper.config()?.appId ?: ""
    val appPackage = context.packageName
    val versionCode: Int? =
      try {
        val applicationInfo = context.applicationInfo
        if (applicationInfo != null) {
          // The version code is looked up from the app's own package info; a missing package or
          // missing applicationInfo leaves it null, and the vnm parameter is then omitted.
          context.packageManager.getPackageInfo(applicationInfo.packageName, 0).versionCode
        } else {
          null
        }
      } catch (e: PackageManager.NameNotFoundException) {
        null
      }
    val experimentIds = flags.experiments.joinedIds()
    val cldProtoRequest =
      CldRequest(clientAppId, adUnitId, forRefresh, appPackage, versionCode, afmaVersion, experimentIds)
    // The request is serialized with Gson into a JsonObject for the default, non-native path.
    val cldRequest = Gson().toJsonTree(cldProtoRequest).asJsonObject
    val cldResponse =
      if (!flags.getValue("gads:fetch_cld_in_native:enabled", false, PrimitiveFlagTypes.BOOLEAN)) {
        executeCldFetch(CldFetchTask(this, cldRequest, null, 1))
      } else {
        executeCldFetch(CldFetchTask(this, cldProtoRequest, null, 2))
      }
    // Reporting is launched only after a successful initial fetch, never after a refresh, and only
    // when reporting is enabled or sampled at a rate above zero.
    if ((flags.isReportingEnabled || flags.reportingSampleRate > 0.0) && cldResponse && !forRefresh) {
      backgroundScope.launch(EmptyCoroutineContext, block = GuardedBlock(ConfigLoaderTask(this, null, 1), null))
    }

    // The flag is cleared whether the fetch succeeded or failed, so the next shouldFetchCld call
    // is not blocked by this one.
    mutex.withLock { isFetching = false }

    return cldResponse
  }

  suspend fun elapsedSinceLastRefresh(): Long =
    mutex.withLock {
      var elapsed = 0L
      if (lastRefreshTimeMs != Duration.ZERO) {
        // Both values are elapsed-realtime milliseconds. For example, a refresh stored at
        // 1,000,000 ms and a current reading of 1,300,000 ms give 300,000 ms.
        elapsed = SystemClock.elapsedRealtime() - lastRefreshTimeMs.inWholeMilliseconds
      }
      elapsed
    }

  /**
   * Each step returns its error as-is, so the caller sees whether request building, transport or
   * parsing failed.
   */
  suspend fun fetchAppSettings(request: CldRequest): GmaResult<*> {
    val httpRequestResult = buildHttpRequest(request)
    if (httpRequestResult is GmaResult.Error) {
      return httpRequestResult
    }
    val httpRequest = (httpRequestResult as GmaResult.Success<*>).value as GmaHttpRequest

    val httpResponseResult = httpClient.execute(httpRequest)
    if (httpResponseResult is GmaResult.Error) {
      return httpResponseResult
    }
    val body = ((httpResponseResult as GmaResult.Success<*>).value as GmaHttpResponse).body
    // A null body is treated as an empty string; Gson then yields null for it, which becomes the
    // parse error below.
    val responseString = if (body != null) HttpBody.readString(body) else ""

    return try {
      val response = Gson().fromJson(responseString, JsonObject::class.java)
      if (response == null) {
        ErrorResult("Failed to parse CLD response.", GmaErrorCode.INTERNAL_ERROR)
      } else {
        parseCldResponse(response)
      }
    } catch (e: JsonSyntaxException) {
      ErrorResult("Failed to parse CLD response.", GmaErrorCode.INTERNAL_ERROR)
    }
  }

  /**
   * Retries only refresh requests, tripling the wait after each failure. With 2 retries and the 5
   * s default: attempt 0 fails, wait 5 s; attempt 1 fails, wait 15 s; attempt 2's result is
   * returned whatever it is.
   */
  suspend fun fetchAppSettingsWithRetries(request: CldRequest): GmaResult<*> {
    val maxRetries =
      flags.getValue(
        "gads:cld_request_retries",
        IntFlagDefault.of(flags, "gads:cld_request_retries", 0),
        PrimitiveFlagTypes.INT
      )
    var retryInterval =
      flags.getValue(
        "gads:cld_request_throttle_interval_ms",
        FlagDefaults.duration(5, DurationUnit.SECONDS, "gads:cld_request_throttle_interval_ms"),
        FlagTypes.DURATION_MILLIS
      )
    // A negative retry count skips the loop entirely and falls through to the generic error.
    if (maxRetries >= 0) {
      var attempt = 0
      while (true) {
        val result = fetchAppSettings(request)
        // Only refresh requests are retried on error.
        if (
          result is GmaResult.Success<*> ||
            (result is GmaResult.Error && (!request.isRefresh || attempt == maxRetries))
        ) {
          return result
        }
        delay(retryInterval)
        // Multiplying the interval by 3 grows the backoff geometrically: 5 s, 15 s, 45 s and so
        // on.
        retryInterval = retryInterval * 3
        if (attempt == maxRetries) {
          break
        }
        attempt++
      }
    }
    // Reached only when maxRetries is negative, because the loop returns on attempt == maxRetries
    // before it can break.
    return ErrorResult("Failed to successfully fetch app settings after all retries.", GmaErrorCode.INTERNAL_ERROR)
  }

  /**
   * The checks run in a fixed order, and any one of them can veto the fetch; true means none
   * objected.
   */
  suspend fun shouldFetchCld(): Boolean {
    if (isFetching) {
      return false
    }
    if (appState.isConfigFetchSuppressed()) {
      return false
    }

    if (lastFetchTimeMs != Duration.ZERO) {
      val sinceLastFetch =
        SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS) - lastFetchTimeMs
      val throttleInterval =
        flags.getValue(
          "gads:fetch_app_settings_using_cld:throttle_interval_ms",
          FlagDefaults.duration(5, DurationUnit.SECONDS, "gads:fetch_app_settings_using_cld:throttle_interval_ms"),
          FlagTypes.DURATION_MILLIS
        )
      // With the 5 s default throttle, a fetch recorded 3 s ago blocks another one.
      if (sinceLastFetch < throttleInterval) {
        return false
      }
    }
    if (lastRefreshTimeMs != Duration.ZERO) {
      val sinceLastRefresh =
        SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS) - lastRefreshTimeMs
      val refreshInterval =
        flags.getValue(
          "gads:fetch_app_settings_using_cld:refresh_interval_ms",
          FlagDefaults.duration(2, DurationUnit.HOURS, "gads:fetch_app_settings_using_cld:refresh_interval_ms"),
          FlagTypes.DURATION_MILLIS
        )
      // With the 2 h default, settings refreshed 30 minutes ago block a new fetch; at 2 h or more
      // it is allowed.
      if (sinceLastRefresh < refreshInterval) {
        return false
      }
    }

    return true
  }

  suspend fun buildHttpRequest(request: CldRequest): GmaResult<*> {
    // The host is picked from the device's country code compared in lowercase with Locale.ROOT; a
    // null code takes the default host.
    val countryCode = GmaUtil.deviceInfo(gmaUtil.context).countryCode
    val url =
      if (countryCode?.lowercase(Locale.ROOT) == "ru") {
        "https://mediation.goog"
      } else {
        "https://googleads.g.doubleclick.net"
      }

    val builder = GmaHttpRequestBuilder()
    builder.setUrl(url + "/getconfig/pubsetting")
    builder.addQueryParameter("app_name", request.packageName)
    builder.addQueryParameter("eid", request.experimentIds)
    builder.addQueryParameter("js", request.afmaVersion)
    val versionCode = request.versionCode
    if (versionCode != null) {
      // The version code becomes the vnm query parameter only when it is known.
      builder.addQueryParameter("vnm", versionCode.toInt().toString())
    }
    val inspector = inspectorManager.get()
    // An extra parameter marks requests made while the inspector is enabled.
    if (inspector.isEnabled()) {
      builder.addQueryParameter("aie", "1")
    }

    val appId = request.appId
    val adUnitId = request.adUnitId

    // Identification is tried in order: the app-id pattern, then the beta app-id pattern, then the
    // ad unit pattern, and the first match wins. Each pattern must have at least two capture
    // groups, and groups 1 and 2 become the query values.
    val appIdRegex =
      flags.getValue("gads:ad_mob_app_id_regex", "^(ca-app-pub-[a-zA-Z0-9\\-]+)~(.*)$", FlagTypes.STRING)
    // find does not need a full match, though the default patterns are anchored with ^ and $.
    val appIdMatch = Regex(appIdRegex).find(appId)
    if (appIdMatch != null && appIdMatch.groupValues.size > 2) {
      builder.addQueryParameter(AdRequestParameter.CLIENT.firstUrlKey, appIdMatch.groupValues[1])
      builder.addQueryParameter("admob_appcc", appIdMatch.groupValues[2])
      return GmaResult.Success(builder.build())
    }

    val betaAppIdRegex =
      flags.getValue("gads:ad_manager_beta_app_id_regex", "^(\\/\\d+)~(.*)$", FlagTypes.STRING)
    val betaAppIdMatch = Regex(betaAppIdRegex).find(appId)
    if (betaAppIdMatch != null && betaAppIdMatch.groupValues.size > 2) {
      builder.addQueryParameter("iu", betaAppIdMatch.groupValues[1])
      builder.addQueryParameter("msid", betaAppIdMatch.groupValues[2])
      return GmaResult.Success(builder.build())
    }

    // The ad unit id is used only when neither app-id pattern matched; a present but non-matching
    // unit id gives a separate error from an absent one.
    if (adUnitId != null) {
      val adUnitMatch = Regex(flags.adUnitIdRegex()).find(adUnitId)
      if (adUnitMatch != null && adUnitMatch.groupValues.size > 2) {
        builder.addQueryParameter("client", adUnitMatch.groupValues[1])
        builder.addQueryParameter("slotname", adUnitMatch.groupValues[2])
        return GmaResult.Success(builder.build())
      }
      return ErrorResult("No ad unit id match found.", GmaErrorCode.INVALID_REQUEST)
    }
    return ErrorResult("No client id found.", GmaErrorCode.INVALID_REQUEST)
  }

  /**
   * Runs the given task and treats a non-null JsonObject as success. Any exception is reported as
   * non-fatal and logged, and the failure path then launches its own follow-up task.
   */
  suspend fun executeCldFetch(fetch: suspend () -> JsonObject?): Boolean {
    try {
      val cld = fetch()
      if (cld != null) {
        mutex.withLock {
          // The refresh time is written before the settings are stored, so shouldFetchCld's
          // refresh-interval gate starts from this success.
          lastRefreshTimeMs = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
        }
        // The settings are stored with a wall-clock timestamp, while the throttling state above
        // uses elapsed realtime.
        appState.storeAppSettings(cld, System.currentTimeMillis())
        backgroundScope.launch(EmptyCoroutineContext, block = GuardedBlock(ConfigLoaderTask(this, null, 0), null))
        return true
      }
    } catch (e: Exception) {
      val reporter = ErrorReporting.reporter()
      reporter.options().isFatal = false
      reporter.report(e)

      traceLogger.logException("ConfigLoader.executeCldFetch", e)
    }

    backgroundScope.launch(EmptyCoroutineContext, block = GuardedBlock(ConfigLoaderTask(this, null, 4), null))
    return false
  }

  /**
   * Reshapes the raw response in place, moving pieces into common_settings, renaming keys,
   * deriving patterns and filtering adapters. It then wraps the serialized JSON in a success
   * object.
   */
  fun parseCldResponse(response: JsonObject): GmaResult<*> {
    val statusElement = response.get("status")
    // Any status other than the integer 1, including a missing status, ends parsing with an error
    // that includes the raw status.
    if (statusElement == null || statusElement.asInt != 1) {
      return ErrorResult("Response status not OK - " + response.get("status"))
    }

    val trueishValues =
      flags.getValue("gads:is_trueish_values", listOf("true", "t", "yes", "y", "1"), FlagTypes.STRING_LIST)
    val commonSettings = JsonUtils.getOrCreateObject(response, "common_settings")
    JsonUtils.setIfNotNull(commonSettings, "app_id", response.get("app_id"))
    response.remove("prefetch_directive")
    response.remove("persistable_banner_ad_unit_ids")

    val expParam = JsonUtils.getObject(response, "exp_param", null)
    // A LinkedHashSet removes duplicate experiment ids while keeping their first-seen order.
    val loeids = LinkedHashSet<String>()
    if (expParam != null) {
      val loeidArray = JsonUtils.getArray(expParam, "loeid")
      if (loeidArray != null) {
        for (element in loeidArray) {
          loeids.add(element.asString)
        }
      }
    }
    // exp_param is removed only when it held at least one loeid; otherwise it stays in the
    // response.
    if (loeids.isNotEmpty()) {
      commonSettings.add("loeid", Gson().toJsonTree(loeids.toList()))
      response.remove("exp_param")
    }

    if (!response.has("cache_ttl_sec")) {
      val defaultTtl =
        flags.getValue(
          "gads:default_cld_ttl_secs",
          FlagDefaults.duration(3, DurationUnit.DAYS, "gads:default_cld_ttl_secs"),
          FlagTypes.DURATION_SECONDS
        )
      // The default TTL of 3 days is written as 259200 seconds when the response does not set one.
      response.addProperty("cache_ttl_sec", defaultTtl.toLong(DurationUnit.SECONDS))
    }

    val adUnitSettings = JsonUtils.getArray(response, "ad_unit_settings")
    if (adUnitSettings != null) {
      // ad_unit_settings is moved to ad_unit_id_settings, which replaces any array already stored
      // under that key.
      response.add("ad_unit_id_settings", adUnitSettings)
      response.remove("ad_unit_settings")
    }

    val adUnitIdSettings = JsonUtils.getArray(response, "ad_unit_id_settings")
    if (adUnitIdSettings != null) {
      for (element in adUnitIdSettings) {
        if (element.isJsonObject) {
          val adUnitSetting = element.asJsonObject
          val isMediation = adUnitSetting.get("is_mediation")
          // Truthy is_mediation values are copied into each setting's request_signals, which is
          // created if missing.
          if (JsonUtils.isTrueish(isMediation, trueishValues)) {
            JsonUtils.getOrCreateObject(adUnitSetting, "request_signals").add("is_mediation", isMediation)
          }
        }
      }

      val inventoryUnitRegex =
        Regex(flags.getValue("gads:ad_manager_inventory_unit_regex", "^/(\\d+)(/.*)?$", FlagTypes.STRING))
      val adUnitIdsByFormat = LinkedHashMap<String, MutableList<String>>()
      for (element in adUnitIdSettings) {
        if (element.isJsonObject) {
          val adUnitSetting = element.asJsonObject
          val adUnitId = adUnitSetting.get("ad_unit_id")?.asString
          val format = adUnitSetting.get("format")?.asString
          // Only non-empty ids with a format that fully match the inventory pattern are grouped.
          // For example, "/123/home" matches, while "123/home" does not.
          if (!adUnitId.isNullOrEmpty() && !format.isNullOrEmpty() && inventoryUnitRegex.matches(adUnitId)) {
            adUnitIdsByFormat.getOrPut(format) { ArrayList() }.add(adUnitId)
          }
        }
      }

      if (adUnitIdsByFormat.isNotEmpty()) {
        val matchChildAdUnits =
          flags.getValue("gads:match_child_ad_unit_regex:enabled", true, PrimitiveFlagTypes.BOOLEAN)
        val adUnitPatterns = JsonObject()
        for ((format, adUnitIds) in adUnitIdsByFormat) {
          val patterns = JsonArray()
          // For each format, one pattern entry is built per ad unit id, in the order given by the
          // comparator.
          for (adUnitId in adUnitIds.sortedWith(SortingComparator(8))) {
            val including = JsonArray()
            val charsToEscape =
              flags.getValue("gads:ad_unit_id_chars_to_escape", "<([{\\^=$!|]})?*+.>-", FlagTypes.STRING)
            // Regex metacharacters in the ad unit id are written as hex escapes.
            val builder = StringBuilder()
            for (character in adUnitId) {
              if (charsToEscape.contains(character)) {
                // Escaped characters use their hex code, so "." in "/123/a.b" becomes \x{2e},
                // giving "/123/a\x{2e}b"; "/" is not in the default set.
                builder.append("\\x{" + character.code.toString(16) + "}")
              } else {
                builder.append(character)
              }
            }
            val escapedAdUnitId = builder.toString()
            // The exact pattern also accepts a trailing slash. The child pattern needs a slash
            // followed by a non-slash character, so it matches descendants of the unit.
            var exactPattern = "^" + escapedAdUnitId + "/?$"
            var childPattern = "^" + escapedAdUnitId + "/(//)*[^/]"
            if (matchChildAdUnits) {
              // The first network code may be followed by a child network code.
              val numberRegex = Regex("\\d+")
              val exactMatch = numberRegex.find(exactPattern)
              if (exactMatch != null) {
                // The first run of digits, which is the leading network code, is made to accept an
                // optional ",digits" suffix. For example, ^/123/a/?$ becomes ^/123(,\d+)?/a/?$.
                exactPattern = exactPattern.replaceRange(exactMatch.range, exactMatch.value + "(,\\d+)?")
              }
              val childMatch = numberRegex.find(childPattern)
              if (childMatch != null) {
                childPattern = childPattern.replaceRange(childMatch.range, childMatch.value + "(,\\d+)?")
              }
            }
            // Both alternatives go into a single regex string, and excluding stays empty;
            // effective_ad_unit_id keeps the unescaped id.
            including.add(exactPattern + "|" + childPattern)
            val pattern = JsonObject()
            pattern.add("including", including)
            pattern.add("excluding", JsonArray())
            pattern.addProperty("effective_ad_unit_id", adUnitId)
            patterns.add(pattern)
          }
          adUnitPatterns.add(format, patterns)
        }
        response.add("ad_unit_patterns", adUnitPatterns)
      }
    }

    val initializerConfig =
      JsonUtils.getOrCreateObject(JsonUtils.getOrCreateObject(response, "initializer_settings"), "config")
    val adColonyAdapters =
      flags.getValue(
        "gads:ad_colony_adapters_name_list_for_cld",
        listOf(
          "GADMediationAdapterAdColony",
          "GADMAdapterAdColony",
          "com.google.ads.mediation.adcolony.AdColonyMediationAdapter",
          "com.jirbo.adcolony.AdColonyAdapter"
        ),
        FlagTypes.STRING_LIST
      )
    // Every adapter name in the flag list whose config has a data array gets that array rebuilt
    // with only the complete entries.
    for (adapterName in adColonyAdapters) {
      val adapterConfig = JsonUtils.getObject(initializerConfig, adapterName, null) ?: continue
      val adapterData = JsonUtils.getArray(adapterConfig, "data") ?: continue
      val filteredData = JsonArray()
      for (element in adapterData) {
        if (element.isJsonObject) {
          val entry = element.asJsonObject
          val entryData = JsonUtils.getObject(entry, "data", null) ?: continue
          // The two zone keys are copied into each other, so an entry with only zone_id also gets
          // zone_ids with the same value, and the reverse.
          JsonUtils.setIfNotNull(entryData, "zone_ids", entryData.get("zone_id"))
          JsonUtils.setIfNotNull(entryData, "zone_id", entryData.get("zone_ids"))
          if (entryData.has("zone_id") && entryData.has("zone_ids") && entryData.has("app_id")) {
            // Entries are kept only if they have both zone keys and app_id; entries without an
            // inner data object, and non-object elements, are dropped.
            filteredData.add(entry)
          }
        }
      }
      adapterConfig.add("data", filteredData)
    }

    val publisherPermissions = JsonUtils.getArray(response, "publisher_permissions")
    response.remove("publisher_permissions")
    val sameAppKeyOptOutPlatforms = ArrayList<String>()
    val sameAppKeyP13nDisabledPlatforms = ArrayList<String>()
    // eoid opt-in starts true only for a non-empty permission list, and each object entry must
    // then have a truthy eoid_enabled to keep it true.
    var eoidOptIn = publisherPermissions != null && publisherPermissions.size() > 0
    for (element in publisherPermissions ?: JsonArray()) {
      if (element.isJsonObject) {
        val permission = element.asJsonObject
        eoidOptIn = eoidOptIn && JsonUtils.isTrueish(permission.get("eoid_enabled"), trueishValues)
        val platform = permission.get("platform")?.asString
        // An entry without a platform still affects eoid opt-in but adds nothing to the platform
        // lists.
        if (platform != null) {
          if (JsonUtils.isTrueish(permission.get("same_app_key_opt_out"), trueishValues)) {
            sameAppKeyOptOutPlatforms.add(platform)
          }
          if (JsonUtils.isTrueish(permission.get("same_app_key_p13n_disabled"), trueishValues)) {
            sameAppKeyP13nDisabledPlatforms.add(platform)
          }
        }
      }
    }
    commonSettings.addProperty("eoid_opt_in", eoidOptIn)
    // The platform lists are written only when they are non-empty, while eoid_opt_in is always
    // written.
    if (sameAppKeyOptOutPlatforms.isNotEmpty()) {
      commonSettings.add("same_app_key_opt_out_platforms", Gson().toJsonTree(sameAppKeyOptOutPlatforms))
    }
    if (sameAppKeyP13nDisabledPlatforms.isNotEmpty()) {
      commonSettings.add("same_app_key_p13n_disabled_platforms", Gson().toJsonTree(sameAppKeyP13nDisabledPlatforms))
    }

    val platformSettings = JsonUtils.getObject(response, "platform_settings", null)
    response.remove("platform_settings")
    val gaSettings =
      if (platformSettings != null) JsonUtils.getObject(platformSettings, "ga_settings", null) else null
    JsonUtils.setIfNotNull(commonSettings, "gmp_app_id", gaSettings?.get("gmp_app_id"))
    response.remove("odf_settings")

    // Older responses only carry adapter_settings; derive signal_adapters from them.
    var signalAdapters = JsonUtils.getArray(response, "signal_adapters")
    // Each derived adapter gets collect_signals and keep_for_rendering only when it has a
    // permission_set. all() over an empty set gives true for both.
    if (signalAdapters == null || signalAdapters.size() == 0) {
      val adapterSettings = JsonUtils.getArray(response, "adapter_settings")
      if (adapterSettings != null && adapterSettings.size() > 0) {
        signalAdapters = JsonArray()
        for (element in adapterSettings) {
          if (element.isJsonObject) {
            val adapterSetting = element.asJsonObject
            val signalAdapter = JsonObject()
            JsonUtils.setIfNotNull(signalAdapter, "adapter_class_name", adapterSetting.get("adapter_class_name"))
            val permissionSet = JsonUtils.getArray(adapterSetting, "permission_set")
            if (permissionSet != null) {
              signalAdapter.addProperty(
                "collect_signals",
                permissionSet.all {
                  // A flag counts only when it is an explicit true; non-object entries in the
                  // permission set do not block it.
                  !it.isJsonObject || it.asJsonObject.get("collect_secure_signals")?.asBoolean == true
                }
              )
              signalAdapter.addProperty(
                "keep_for_rendering",
                permissionSet.all {
                  !it.isJsonObject || it.asJsonObject.get("enable_rendering")?.asBoolean == true
                }
              )
            }
            signalAdapters.add(signalAdapter)
          }
        }
        response.add("signal_adapters", signalAdapters)
      }
    }
    // Adapters whose keep_for_rendering is truthy are removed, and so are non-object elements. The
    // same filter applies whether the array came from the server or was derived above.
    if (signalAdapters != null && signalAdapters.size() != 0) {
      val filteredSignalAdapters = JsonArray()
      for (element in signalAdapters) {
        if (element.isJsonObject) {
          val signalAdapter = element.asJsonObject
          if (!JsonUtils.isTrueish(signalAdapter.get("keep_for_rendering"), trueishValues)) {
            filteredSignalAdapters.add(signalAdapter)
          }
        }
      }
      response.add("signal_adapters", filteredSignalAdapters)
    }

    // The settings travel as a JSON string inside a wrapper with a success flag and an empty error
    // reason.
    val result = JsonObject()
    result.addProperty("isSuccessful", true)
    result.addProperty("appSettingsJson", response.toString())
    result.addProperty("errorReason", "")
    return GmaResult.Success(result)
  }
}
