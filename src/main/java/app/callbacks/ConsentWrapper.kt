/*
 * Adapts one object to many single-method callback interfaces: each instance holds a target and a
 * kind, and each callback casts target to the type that callback needs, then forwards to it or
 * acts on it. Only accept and execute read kind, so one class can serve several callers of the
 * same interface; the other callbacks assume one fixed target type. Calling a callback on a
 * wrapper whose target has another type fails with ClassCastException, so a wrapper must only be
 * registered for the callback that matches its target.
 */
package app.callbacks

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView
import app.misc.utils.AdTrackingState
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
import errorreport.ErrorReport
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.MRGSUsers
import games.my.mrgs.MRGService
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.gdpr.internal.CcpaManager
import games.my.mrgs.gdpr.internal.ComplianceInfo
import games.my.mrgs.internal.AppInfo
import games.my.mrgs.internal.GdprPrefs
import games.my.mrgs.internal.MRGSTransferManager
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.internal.SettingsHolder
import games.my.mrgs.internal.identifiers.PlatformSetupAlt
import games.my.mrgs.utils.AppUtils
import games.my.mrgs.utils.FileUtils
import games.my.mrgs.utils.StringUtils
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.utils.UserDefaults
import games.my.mrgs.utils.optional.Consumer
import impression.ImpressionTracker
import inputmethod.InputContentInfoCompat
import inputmethod.OnCommitContentListener
import okhttp3.Call
import okhttp3.EventListener
import persistence.EventStore
import scheduling.Uploader
import scheduling.WorkInitializer
import synchronization.SynchronizationGuard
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

    /**
     * Hands the handler a new object built from the target controller and the fixed selector 11;
     * the wrapper keeps no state of its own.
     */
    override fun a(handler: t5_2) {
        val controller = target as com.ironsource.sdk.controller.v_2
        handler.a(com.applovin.exoplayer2.i.n_2(controller, 11))
    }

    /**
     * Each kind reads a nullable ComplianceInfo result. A null result means different things per
     * kind, so check the branch before changing one.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Kind 15: a null result records nothing and leaves checked as it was.
            15 -> {
                val manager = target as CcpaManager
                val info = value as ComplianceInfo?
                if (info != null) {
                    manager.checked = true
                    Log.d("MRGSGDPR", "isUnderCCPA: ${info.isUnderCCPA}")
                    val storage = manager.storage
                    val underCcpa = info.isUnderCCPA
                    // The flag is stored under is_under_ccpa only after checked is set, so a
                    // non-null result both marks the check done and saves its answer.
                    val editor = storage.getPreferences().edit() as UserDefaults.Editor
                    editor.putBoolean("is_under_ccpa", underCcpa)
                    editor.apply()
                }
            }
            // Kind 16: a null result counts as not under COPPA, e.g. null gives false, and info
            // with isUnderCOPPA true gives true.
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as Consumer<Boolean>
                val info = value as ComplianceInfo?
                val underCoppa = info != null && info.isUnderCOPPA
                Log.d("MRGSCOPPA", "isUnderCOPPA: $underCoppa")
                consumer.accept(underCoppa)
            }
            else -> {
                val status = target as MRGSGDPR.MRGSGDPRAsyncStatus
                val info = value as ComplianceInfo?
                Log.d("MRGSGDPR", "#checkIfUserGetsUnderGDPR result: $info")
                status.onAsyncStatus(info == null || info.isUnderGDPR)
            }
        }
    }

    /**
     * Turns IME-committed content into a ClipData-based content payload and inserts it into the
     * target view; returns false when the permission request fails, otherwise true only when the
     * insert call returns null.
     */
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
                return false
            }

            val inputContentInfo = inputContentInfoCompat.impl.getInputContentInfo() as InputContentInfo
            // Copies the caller's bundle rather than editing it, so the extra added below stays
            // out of the caller's Bundle; a null bundle gets a fresh one.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        // The clip holds exactly one item, the content URI, labelled by the content's description.
        val clip = ClipData(inputContentInfoCompat.impl.getDescription(),
            ClipData.Item(inputContentInfoCompat.impl.getContentUri()))

        // API 31 and up uses the 31 builder, older versions the compat one; both get the same clip
        // and source value 2.
        val builder: ContentInfoCompat.BuilderCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentInfoCompat.BuilderCompat31Impl(clip, 2)
        } else {
            ContentInfoCompat.BuilderCompatImpl(clip, 2)
        }

        builder.setLinkUri(inputContentInfoCompat.impl.getLinkUri())
        builder.setExtras(opts)

        return androidx.core.view.f_2.i(view, builder.build()) == null
    }

    /**
     * Ignores the call: every call gets the same target listener instance, so any per-call state
     * in it is shared.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Kind 6 returns the store's cleanUp result, kind 7 resets client metrics and returns null,
     * and any other kind reschedules work and returns null.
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
                // Each active context is scheduled again with the fixed second argument 1; an
                // empty list schedules nothing.
                for (context in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Once the open UDID is known, fills the target request map with device, app and user
     * parameters, wraps it with status 1 and queues it. The target must hold a GET map, since a
     * missing one fails the cast; a missing POST map is created here and written back below.
     */
    override fun result(openUdid: String?) {
        val request = target as MRGSMap
        val item = MRGSMap()
        item.put("status", 1)
        val getParams = request.get("GET") as MRGSMap
        val postParams = request.get("POST", MRGSMap()) as MRGSMap
        val sendNowValue = request.getFromPath("SENDING_PARAMS", "SEND_NOW")
        // A missing SEND_NOW counts as false, so the request is appended at the back of the
        // buffer.
        val sendNow = if (sendNowValue != null) sendNowValue as Boolean else false
        val gdprHash = GdprPrefs.getGdprHashKeyOptional()
        if (gdprHash.isPresent()) {
            getParams.put("gdprHash", gdprHash.get())
        }
        getParams.put("sessionId", (SettingsHolder.getConfig() as AppInfo).sessionId)
        postParams.put("openUDID", openUdid)
        // The Android ID is not read when androidIdDisabled is set, and any exception counts as no
        // ID.
        var androidId: String?
        try {
            androidId = if (!AdTrackingState.androidIdDisabled) {
                MRGSDevice.getInstance().getAndroidId()
            } else {
                null
            }
        } catch (ignored: Exception) {
            androidId = null
        }
        // udid is only added when an Android ID was readable; it is read a second time here, so
        // null is stored if that read fails.
        if (StringUtils.isNotEmpty(androidId)) {
            var udid: String? = null
            try {
                if (!AdTrackingState.androidIdDisabled) {
                    udid = MRGSDevice.getInstance().getAndroidId()
                }
            } catch (ignored: Exception) {
            }
            postParams.put("udid", udid)
        }
        getParams.put("deviceName", MRGSDevice.getInstance().getName())
        postParams.put("localizedModel", MRGSDevice.getInstance().getModel())
        getParams.put("platform", MRGSDevice.getInstance().getPlatform())
        getParams.put("currentTime", AppUtils.getCurrentTime())
        getParams.put("libVersion", "6.15.0:11401")
        getParams.put("protocol", "5.0")
        getParams.put("appId", SettingsHolder.getConfig().getAppId())
        if (AdTrackingState.hasAdvertisingId()) {
            postParams.put("idfa", AdTrackingState.getAdvertisingId())
        }
        if (AdTrackingState.hasVendorId()) {
            postParams.put("idfv", AdTrackingState.getVendorId())
        }
        getParams.put("appVersion", SettingsHolder.getConfig().getAppVersion())
        getParams.put("appBuild", SettingsHolder.getConfig().getAppBuild())
        getParams.put("systemVersion", MRGSDevice.getInstance().getSystemVersion())
        getParams.put("country", MRGSDevice.getInstance().getCountry())
        getParams.put("language", MRGSDevice.getInstance().getLanguage())
        // A userId already in POST is kept; otherwise the current user's ID is used, and nothing
        // is added when there is none.
        if (postParams.objectForKey("userId") == null) {
            val userIdOptional = MRGSUsers.getInstance().getCurrentUserIdOptional()
            if (userIdOptional.isPresent()) {
                val userId = userIdOptional.value as String
                postParams.put("userId", userId)
            }
        }
        val appsflyerId = (MRGService.getInstance() as ServiceImpl).getAppsFlyerId()
        if (StringUtils.isNotEmpty(appsflyerId)) {
            postParams.put("appsflyerId", appsflyerId)
        }
        postParams.put("memoryMax", MRGSDevice.getInstance().getHwMemoryMax())
        postParams.put("memoryUse", MRGSDevice.getInstance().getHwMemoryUse())
        // An exception from isTestDevice counts as not a test device, so testDevice is sent as 1
        // only when the check returns true.
        var testDevice = false
        try {
            testDevice = MRGService.getInstance().isTestDevice()
        } catch (ignored: Exception) {
        }
        if (testDevice) {
            postParams.put("testDevice", 1)
        }
        postParams.put("reachability", MRGSDevice.getInstance().getReachability())
        // Made unique per request from a prefix plus the current epoch millis, e.g. prefix P at
        // 1234 ms gives P1234.
        postParams.put("requestUniqueId", "${AppUtils.getRequestIdPrefix()}${System.currentTimeMillis()}")
        postParams.put("previousRequestIdentifier", "")
        postParams.put("previousRequestFailReason", "")
        val utmSource = AppUtils.getString("MRGSUtmSource", "")
        // The tracking entry is only sent when a non-empty UTM source was stored.
        if (utmSource.length > 0) {
            postParams.put("tracking", MRGSMap("utm_source", utmSource))
        }
        // Writing both maps back also stores a POST map that was created by the default above.
        request.put("POST", postParams)
        request.put("GET", getParams)
        item.put("params", request)
        // The shared pending list is guarded by its own monitor; with sendNow the item goes to
        // index 0, e.g. [A, B] becomes [item, A, B], otherwise [A, B, item].
        val buffer = MRGSTransferManager.pendingRequests
        synchronized(buffer) {
            if (sendNow) {
                buffer.add(0, item)
            } else {
                buffer.add(item)
            }
            MRGSLog.d("addToSendingBufferReadyObject: " + buffer.size)
        }
        // Only send-now requests start an immediate task; the rest stay in the buffer.
        if (sendNow) {
            TaskExecutor.execute(com.facebook.appevents.a_2(8))
        }
    }

    /**
     * Does nothing when disabled; when enabled it parses the target string as an ErrorReport and
     * writes it to its file only if both message and timestamp are set. Any exception while
     * parsing or writing is swallowed, so a bad report is dropped.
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

    /**
     * Forwards the failure together with the target listener to the static handler.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        GoogleMobileAdsConsentManager.onConsentInfoUpdateFailed(
            target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, error
        )
    }

    /**
     * Forwards the viewed View and the target banner straight on; no filtering happens here.
     */
    override fun onImpression(view: View) {
        BannerView.a(target as BannerView, view)
    }

    /**
     * Every posted message goes to the target bridge unchanged, whatever its origin or frame.
     */
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    /**
     * The success result must be an AppSetIdInfo, else the cast throws.
     */
    override fun onSuccess(result: Any?) {
        PlatformSetupAlt.handleAppSetIdInfo(target as PlatformSetupAlt, result as AppSetIdInfo)
    }

    /**
     * The output buffer must be the k_2 subtype, else the cast throws.
     */
    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(
            target as com.applovin.exoplayer2.i.c_2,
            outputBuffer as com.applovin.exoplayer2.i.k_2
        )
    }

    /**
     * Returns the target's value as is, with no conversion here.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p_2).an(timeUs)
    }
}
