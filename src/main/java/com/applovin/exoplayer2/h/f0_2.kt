/*
 * Runs one of twenty deferred actions chosen by the integer a_5, using the untyped values b, c_4
 * and d as that action's arguments. Most selectors cast the three values and pass them to one
 * static method, so the caller must pack them in the types that case expects or run() fails with a
 * ClassCastException. Selectors 10, 11 and 19 do their work inline: an install ping recorded once
 * per application id in shared preferences, completing a custom-tab login, and posting e-mails to
 * a server with the outcome dispatched to a listener. Any other selector hands one geo-IP result
 * and error to a list of consumers.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView

import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.facebook.FacebookException
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.pangle.PangleInterstitialAdListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$c`

import account.ListenerTask
import app.coppa.CoppaController
import app.coppa.RequestCallback
import downloads.AssetDownloader
import downloads.DownloadListener
import jobcallbacks.JobCallback
import jobinfo.JobInfo
import jobs.JobRunner
import jobs.JobRunnerTasks
import listeners.AdListener
import model.EmailStatusList
import ondevice.OnDeviceProcessing
import shield.CrashShield
import tasks.CallbackTask

import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSGeoIpInfo
import games.my.mrgs.internal.MRGSServices
import games.my.mrgs.internal.api.MediaType
import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.http.CallExecutor
import games.my.mrgs.internal.http.HttpRequest
import games.my.mrgs.utils.StringUtils
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.utils.optional.BiConsumer

import org.json.JSONArray
import org.json.JSONObject

/**
 * The three values are stored untyped and cast only inside run(), so their meaning changes with
 * a_5: with a_5 = 13, b must be a String, while with a_5 = 6 it must be an n_2.
 */
class f0_2(@JvmField val b: Any?, @JvmField val c_4: Any?, @JvmField val d: Any?, @JvmField val a_5: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Selectors 0 to 19 each have a case, and any other value, negative ones included, reaches
        // the else branch.
        when (a_5) {
            // The forwarding cases add no logic, so any exception from the target method
            // propagates out of run().
            0 -> q.a_2.c((b as q.a_2), (c_4 as q), (d as m_2))
            1 -> com.applovin.exoplayer2.m.n_2.a_2.i((b as com.applovin.exoplayer2.m.n_2.a_2),
                    (c_4 as com.applovin.exoplayer2.v_2), (d as com.applovin.exoplayer2.c.h_2))
            2 -> com.applovin.impl.adview.l_2.d((b as com.applovin.impl.adview.l_2), (c_4 as List<*>), (d as AdListener))
            3 -> com.applovin.impl.sdk.a.b_2.f((b as com.applovin.impl.sdk.a.b_2), (c_4 as View), (d as List<*>))
            4 -> com.applovin.impl.sdk.a.b_2.a((b as com.applovin.impl.sdk.a.b_2), (c_4 as String), (d as Runnable))
            5 -> com.applovin.impl.sdk.b.b_2.e((b as com.applovin.impl.sdk.b.b_2), (c_4 as com.applovin.impl.sdk.ad.e),
                    (d as Runnable))
            6 -> ImageViewUtils.d((b as com.applovin.impl.sdk.n_2), (c_4 as Bitmap), (d as ImageView))
            7 -> com.applovin.impl.sdk.utils.l_2.K((b as MaxAdReviewListener), (c_4 as String), (d as MaxAd))
            8 -> AFd1iSDK.d((b as AFd1iSDK), (c_4 as Throwable), (d as String))
            9 -> AFi1aSDK.b((b as AFi1aSDK), (c_4 as AFi1lSDK), (d as Runnable))
            10 -> {
                // Sends the install ping for on-device processing once per application id
                val context = b as Context?
                val prefsName = c_4 as String?
                val applicationId = d as String?
                if (!CrashShield.isBlocked(OnDeviceProcessing::class.java)) {
                    try {
                        // Mode 0 opens the preferences file in private mode. A null context throws
                        // here and lands in the outer catch, so nothing is sent or stored.
                        val sharedPreferences: SharedPreferences = context!!.getSharedPreferences(prefsName, 0)
                        // Each application id gets its own key, so "123" maps to
                        // pingForOnDevice123, and a null id gives pingForOnDevicenull.
                        val key = "pingForOnDevice" + applicationId
                        // The default 0 marks an id that was never pinged. Once any timestamp is
                        // stored, later runs skip the send.
                        if (sharedPreferences.getLong(key, 0L) == 0L) {
                            // The send has its own guard, so a blocked or failing send is only
                            // reported and the timestamp below is still written. As a result, the
                            // ping is not retried for that id.
                            if (!CrashShield.isBlocked(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.a.b(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, applicationId!!,
                                            emptyList())
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the next run in this process already sees the
                            // stored value.
                            editor.putLong(key, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                    }
                }
            }
            11 -> {
                val handler = b as CustomTabLoginMethodHandler
                val request = c_4 as LoginClient.Request
                val values = d as Bundle
                try {
                    // Both calls sit inside the try. A FacebookException from i, or from the first
                    // n, therefore leads to another n call with null values and the error. Other
                    // exception types leave run().
                    handler.i(values, request)
                    handler.n(request, values, null)
                } catch (e: FacebookException) {
                    handler.n(request, null, e)
                }
            }
            12 -> EnhancedIntentService.b((b as EnhancedIntentService), (c_4 as Intent), (d as TaskCompletionSource<Void>))
            13 -> PangleAdapter.d((b as String), (c_4 as PAGInterstitialRequest), (d as PangleInterstitialAdListener))
            14 -> LoadOperationState.b((b as LoadOperationState), (c_4 as UnityAds.UnityAdsLoadError), (d as String))
            15 -> WebView.a((b as WebView), (c_4 as String), (d as ValueCallback<String>))
            16 -> AssetDownloader.startDownload((b as AssetDownloader), (c_4 as DownloadRequest), (d as DownloadListener))
            17 -> `BaseAdLoader$c`.a((b as DownloadRequest), (c_4 as BaseAdLoader), (d as DownloadListener.DownloadEvent))
            18 -> JobRunnerTasks.run((b as JobRunner), (c_4 as JobInfo), (d as JobCallback))
            19 -> {
                // Checks the given e-mails against the server and reports to the listener
                val service = b as CoppaController
                val emails = c_4 as List<*>?
                val listener = d as RequestCallback<*>?
                // The service's api is the MRGS api the SDK was set up with.
                val api = MRGSServices.api
                try {
                    // The body takes the form {"token": [email1, email2, ...]}. A null list throws
                    // at emails!! and is reported to the listener through the catch below.
                    val requestJson = JSONObject()
                    val tokens = JSONArray()
                    for (email in emails!!) {
                        tokens.put(email)
                    }
                    requestJson.putOpt("token", tokens)
                    // This is double-checked creation: the unlocked read serves the common case,
                    // and the second read under the lock on api keeps two threads from both
                    // creating and storing a client.
                    val httpClient = api.httpClient ?: synchronized(api) {
                        api.httpClient ?: api.createHttpClient().also { api.httpClient = it }
                    }
                    val builder = HttpRequest.Builder()
                    val config = api.serverUrls
                    val appId = api.appId
                    // With appId 42, the path api/42/email/check/ is appended directly to the base
                    // URL, and no separator is added between them.
                    builder.url((config.getBaseUrl() + "api/{app_id}/email/check/").replace("{app_id}", appId))
                    val body = HttpRequest.Bodies.create(MediaType.APPLICATION_JSON, requestJson.toString())
                    builder.method(Method.POST, body)
                    val request = builder.build()
                    val response = CallExecutor(httpClient, request).execute()
                    val code = response.code
                    // Only codes 200 through 299 count as success. A 199, 301 or 404 throws and
                    // reaches the catch like any other failure.
                    if (!(code >= 200 && code < 300)) {
                        val message = response.message
                        throw IllegalArgumentException("Http request failed, code: " + code + " message: " + message)
                    }
                    val responseBody = response.body
                    if (StringUtils.isEmpty(responseBody)) {
                        throw IllegalArgumentException("Http body is empty")
                    }
                    // A body that is not a JSON object makes this constructor throw, and
                    // getJSONArray below throws when "response" is not an array. Both cases end in
                    // the catch.
                    val responseJson = JSONObject(responseBody)
                    if (!responseJson.has("response")) {
                        throw IllegalArgumentException("Response is null")
                    }
                    val jsonArray = responseJson.getJSONArray("response")
                    if (listener != null) {
                        val result = EmailStatusList(jsonArray)
                        // Results and errors reach the listener on the main thread, not on this
                        // thread. A null listener gets nothing.
                        TaskExecutor.dispatch(CallbackTask(23, listener, result))
                    }
                } catch (e: Throwable) {
                    // The wrapper keeps e as its cause and copies its message, so the error sent
                    // below carries the original message, or null if the exception had none.
                    val wrapped: Throwable = Exception(e.message, e)
                    if (listener != null) {
                        val error = MRGSError(4, wrapped.message)
                        TaskExecutor.dispatch(ListenerTask(listener, error, 1))
                    }
                }
            }
            else -> {
                // Every consumer receives the same info and error, in list order, and either value
                // may be null. An empty list does nothing, and a consumer that throws stops the
                // ones after it.
                val consumers = b as List<BiConsumer<Any?, Any?>>
                val geoIpInfo = c_4 as MRGSGeoIpInfo?
                val error = d as MRGSError?
                for (consumer in consumers) {
                    consumer.accept(geoIpInfo, error)
                }
            }
        }
    }
}
