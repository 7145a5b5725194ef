package app.callbacks

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView
import appset.AppSetIdProvider
import ccpa.CcpaManager
import com.facebook.internal.FeatureManager
import com.facebook.login.LoginClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.ironsource.t5_2
import com.ironsource.y2_2
import com.sellevan.common.GoogleMobileAdsConsentManager
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import com.vungle.ads.BannerView
import content.ContentInfoCompat
import core.ConfigRegistry
import core.Utils
import device.AdvertisingIds
import errorreport.ErrorReport
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.MRGSUsers
import games.my.mrgs.MRGService
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.internal.f_2
import games.my.mrgs.internal.MRGSTransferManager
import games.my.mrgs.utils.optional.Consumer
import helpers.FileUtils
import helpers.StringUtils
import impression.ImpressionTracker
import inputmethod.InputContentInfoCompat
import inputmethod.OnCommitContentListener
import okhttp3.Call
import okhttp3.EventListener
import persistence.EventStore
import scheduling.Uploader
import scheduling.WorkInitializer
import synchronization.SynchronizationGuard
import utils.BackgroundExecutor
import utils.Preferences
import webkit.JavaScriptReplyProxy
import webkit.WebMessageCompat
import webkit.WebViewCompat

/**
 * Shared callback implementation; [kind] selects the behaviour of the methods
 * that serve more than one caller.
 */
class ConsentWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int
) :
    OnCommitContentListener,
    com.applovin.exoplayer2.e.a_2.d_2,
    com.applovin.exoplayer2.c.i_2.a_2,
    FeatureManager.a_2,
    LoginClient.c_2,
    SynchronizationGuard.CriticalSection<Any?>,
    y2_2.d_2,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    WebViewCompat.WebMessageListener,
    ImpressionTracker.ImpressionListener,
    OnSuccessListener<Any?>,
    Consumer<Any?>,
    MRGSDevice.CallbackOpenUDID,
    EventListener.Factory {

    override fun a(handler: t5_2) {
        val controller = target as com.ironsource.sdk.controller.v_2
        handler.a(com.applovin.exoplayer2.i.n_2(controller, 11))
    }

    /**
     * Each kind reads a nullable f_2 result. A null result means different things per kind, so
     * check the branch before changing one.
     */
    override fun accept(value: Any?) {
        when (kind) {
            15 -> {
                // A null result leaves checked and the stored is_under_ccpa value unchanged.
                val manager = target as CcpaManager
                val info = value as f_2?
                if (info != null) {
                    manager.checked = true
                    Log.d("MRGSGDPR", "isUnderCCPA: ${info.f}")
                    val storage = manager.storage
                    val underCcpa = info.f
                    val editor = storage.getPreferences().edit() as Preferences.Editor
                    editor.putBoolean("is_under_ccpa", underCcpa)
                    editor.apply()
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as Consumer<Boolean>
                val info = value as f_2?
                val underCoppa = info != null && info.g
                Log.d("MRGSCOPPA", "isUnderCOPPA: $underCoppa")
                consumer.accept(underCoppa)
            }
            else -> {
                val status = target as MRGSGDPR.MRGSGDPRAsyncStatus
                val info = value as f_2?
                Log.d("MRGSGDPR", "#checkIfUserGetsUnderGDPR result: $info")
                // A null result is reported as true, so the user counts as under GDPR until a
                // result says otherwise.
                status.onAsyncStatus(info == null || info.d)
            }
        }
    }

    override fun onPerformAction(
        inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?
    ): Boolean {
        var opts = bundle
        val view = target as View
        // flag 1: the content URI needs a read permission grant
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // The content is rejected when the read grant cannot be obtained.
                return false
            }

            val inputContentInfo = inputContentInfoCompat.impl.getInputContentInfo() as InputContentInfo
            // The copy keeps the caller's bundle unmodified.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val clip = ClipData(inputContentInfoCompat.impl.getDescription(),
            ClipData.Item(inputContentInfoCompat.impl.getContentUri()))

        val builder: ContentInfoCompat.BuilderCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentInfoCompat.BuilderCompat31Impl(clip, 2)
        } else {
            ContentInfoCompat.BuilderCompatImpl(clip, 2)
        }

        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri())
        builder.setExtras(opts)

        // Returns true only when this call returns null.
        return androidx.core.view.f_2.i(view, builder.build()) == null
    }

    /**
     * Every call gets the same listener; the call itself is ignored.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Only kind 6 returns a value; the other kinds run for their side effects and return null.
     */
    override fun execute(): Any? {
        when (kind) {
            6 -> return (target as EventStore).cleanUp()
            7 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Every active context is scheduled again, not only ones with pending work.
                for (context in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Builds one send-buffer entry from the request map. The request must already hold a GET map,
     * or the cast fails; POST defaults to an empty map.
     */
    override fun result(openUdid: String?) {
        val request = target as MRGSMap
        val item = MRGSMap()
        item.put("status", 1)
        val getParams = request.get("GET") as MRGSMap
        val postParams = request.get("POST", MRGSMap()) as MRGSMap
        val sendNowValue = request.getFromPath("SENDING_PARAMS", "SEND_NOW")
        // A missing SEND_NOW flag means the entry is appended rather than sent first.
        val sendNow = if (sendNowValue != null) sendNowValue as Boolean else false
        val gdprHash = games.my.mrgs.internal.g_2.b()
        if (gdprHash.isPresent()) {
            getParams.put("gdprHash", gdprHash.get())
        }
        getParams.put("sessionId", (ConfigRegistry.getConfig() as games.my.mrgs.internal.e).h)
        postParams.put("openUDID", openUdid)
        // Any failure while reading the Android ID counts as no ID, so the udid field is skipped.
        var androidId: String?
        try {
            androidId = if (!AdvertisingIds.androidIdDisabled) {
                MRGSDevice.getInstance().getAndroidId()
            } else {
                null
            }
        } catch (ignored: Exception) {
            androidId = null
        }
        if (StringUtils.isNotEmpty(androidId)) {
            var udid: String? = null
            try {
                if (!AdvertisingIds.androidIdDisabled) {
                    udid = MRGSDevice.getInstance().getAndroidId()
                }
            } catch (ignored: Exception) {
            }
            postParams.put("udid", udid)
        }
        getParams.put("deviceName", MRGSDevice.getInstance().getName())
        postParams.put("localizedModel", MRGSDevice.getInstance().getModel())
        getParams.put("platform", MRGSDevice.getInstance().getPlatform())
        getParams.put("currentTime", Utils.getCurrentTime())
        getParams.put("libVersion", "6.15.0:11401")
        getParams.put("protocol", "5.0")
        getParams.put("appId", ConfigRegistry.getConfig().getAppId())
        if (AdvertisingIds.hasAdvertisingId()) {
            postParams.put("idfa", AdvertisingIds.getAdvertisingId())
        }
        if (AdvertisingIds.hasVendorId()) {
            postParams.put("idfv", AdvertisingIds.getVendorId())
        }
        getParams.put("appVersion", ConfigRegistry.getConfig().getAppVersion())
        getParams.put("appBuild", ConfigRegistry.getConfig().getAppBuild())
        getParams.put("systemVersion", MRGSDevice.getInstance().getSystemVersion())
        getParams.put("country", MRGSDevice.getInstance().getCountry())
        getParams.put("language", MRGSDevice.getInstance().getLanguage())
        // A userId the caller already put in POST is kept; the current user is only a fallback.
        if (postParams.objectForKey("userId") == null) {
            val userIdOptional = MRGSUsers.getInstance().getCurrentUserIdOptional()
            if (userIdOptional.isPresent()) {
                val userId = userIdOptional.value as String
                postParams.put("userId", userId)
            }
        }
        val appsflyerId = (MRGService.getInstance() as games.my.mrgs.internal.x_2).f()
        if (StringUtils.isNotEmpty(appsflyerId)) {
            postParams.put("appsflyerId", appsflyerId)
        }
        postParams.put("memoryMax", MRGSDevice.getInstance().getHwMemoryMax())
        postParams.put("memoryUse", MRGSDevice.getInstance().getHwMemoryUse())
        // An error from the test-device check counts as not a test device.
        var testDevice = false
        try {
            testDevice = MRGService.getInstance().isTestDevice()
        } catch (ignored: Exception) {
        }
        if (testDevice) {
            postParams.put("testDevice", 1)
        }
        postParams.put("reachability", MRGSDevice.getInstance().getReachability())
        // The request ID is the prefix followed by the current epoch milliseconds, e.g. prefix P
        // at 1234 ms gives "P1234".
        postParams.put("requestUniqueId", "${Utils.getRequestIdPrefix()}${System.currentTimeMillis()}")
        postParams.put("previousRequestIdentifier", "")
        postParams.put("previousRequestFailReason", "")
        val utmSource = Utils.getString("MRGSUtmSource", "")
        // tracking is sent only when a UTM source was stored.
        if (utmSource.length > 0) {
            postParams.put("tracking", MRGSMap("utm_source", utmSource))
        }
        // Written back because POST may be the new default map rather than one already in the
        // request.
        request.put("POST", postParams)
        request.put("GET", getParams)
        item.put("params", request)
        val buffer = MRGSTransferManager.i
        // The send buffer is shared, so insertion and the logged size happen under its lock.
        synchronized(buffer) {
            // Urgent entries go to the front and trigger an immediate background send; others wait
            // at the end.
            if (sendNow) {
                buffer.add(0, item)
            } else {
                buffer.add(item)
            }
            MRGSLog.d("addToSendingBufferReadyObject: " + buffer.size)
        }
        if (sendNow) {
            BackgroundExecutor.execute(com.facebook.appevents.a_2(8))
        }
    }

    /**
     * The report is written only when enabled and both message and timestamp parsed. Any failure
     * is dropped so the caller never sees it.
     */
    override fun a(enabled: Boolean) {
        val message = target as String
        if (enabled) {
            try {
                val report = ErrorReport(message)
                if (report.message != null && report.timestamp != null) {
                    FileUtils.writeFile(report.filename, report.toString())
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        GoogleMobileAdsConsentManager.onConsentInfoUpdateFailed(
            target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, error
        )
    }

    override fun onImpression(view: View) {
        BannerView.a(target as BannerView, view)
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onSuccess(result: Any?) {
        AppSetIdProvider.handleAppSetIdInfo(target as AppSetIdProvider, result as AppSetIdInfo)
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(
            target as com.applovin.exoplayer2.i.c_2,
            outputBuffer as com.applovin.exoplayer2.i.k_2
        )
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p_2).an(timeUs)
    }
}
