/*
 * Adapts many single-method callback interfaces to one class: each instance keeps an integer kind,
 * a target and an argument given at construction, and every callback casts target and argument to
 * the types it expects before passing them on with the callback's own parameters. Only accept and
 * the one-argument invoke read kind to choose a branch; the other callbacks ignore it. If target
 * or argument does not match the type a callback expects, the cast throws ClassCastException when
 * the callback runs, not when the adapter is built.
 */
package callbacks

import android.app.Activity
import android.content.Context

import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.mediation.debugger.ui.d.d_2
import com.applovin.impl.privacy.a.c_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.b_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.u

import app.dispatch.DispatchRunnable

import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.analytics.internal.AppsFlyerManager
import games.my.mrgs.gdpr.internal.EventData
import games.my.mrgs.gdpr.internal.EventManager
import games.my.mrgs.gdpr.internal.EventStorage
import games.my.mrgs.internal.ServiceImpl
import games.my.mrgs.internal.SettingsHolder
import games.my.mrgs.internal.UserManager
import games.my.mrgs.internal.api.MediaType
import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.http.HttpRequest
import games.my.mrgs.tracker.EventTracker
import games.my.mrgs.utils.TaskExecutor
import games.my.mrgs.utils.optional.Consumer

import activation.ActivationManager
import activation.FacebookController

import settings.SettingsStore

import guard.CrashShield

import models.ModelSpec

import download.FileDownloadTask

import sync.SyncRunner

import store.StoreAccess

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import cursor.Cursor2

/**
 * The caller must pair kind, target and argument with the interface the instance will be used as,
 * because each callback interprets the two stored values differently.
 */
class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : p_2.a_2<Any>, p_2.b_2<Any>, b_2.a_2<Activity>, d_2.a_2, c_2.b_2, FacebookController.ActivateAppCommand, FileDownloadTask.Callback, SyncRunner.Block, Consumer<Any>, MRGSDevice.CallbackOpenUDID {
    override fun accept(obj: Any) {
        // Kinds 11 and 12 have their own branches; every other value, including zero or negatives,
        // goes to the event tracker branch.
        when (kind) {
            11 -> {
                val appsFlyer = target as AppsFlyerManager
                val customerId = argument as String
                val context = obj as Context
                // The waiting flag is cleared before the id is sent, so the manager no longer
                // reports waiting for a customer id once the session has been logged.
                appsFlyer.waitingForCustomerUserId = false
                MRGSLog.d("MRGSAppsFlyer#setCustomerIdAndLogSession: " + customerId)
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, context)
                // Cached events are resent by a runnable on the task executor, built with code 8
                // and the manager; an empty cache only logs that the resend was skipped.
                if (appsFlyer.cachedEvents.isEmpty()) {
                    MRGSLog.d("MRGSAppsFlyer#resendMissedEvents skipped, cause: no missed events.")
                } else {
                    TaskExecutor.execute(DispatchRunnable(appsFlyer, 8))
                }
            }
            12 -> {
                val eventManager = target as EventManager
                val event = argument as EventData
                val isDone = obj as Boolean
                // True drops the event from storage, while false keeps it but re-queues it last.
                if (isDone) {
                    val storage = eventManager.storage
                    // Both branches load the whole stored list, edit it in memory and save the
                    // whole list back.
                    val list = storage.load()
                    EventStorage.remove(list, event)
                    storage.save(list)
                } else {
                    // Move the event to the end of the stored list
                    val storage = eventManager.storage
                    val list = storage.load()
                    EventStorage.remove(list, event)
                    list.add(event)
                    storage.save(list)
                }
            }
            else -> {
                (target as EventTracker).addEvent(argument as String, obj as JSONObject)
            }
        }
    }

    /**
     * Stores the model spec and the downloaded file on the target, then runs its pending runnable;
     * a null runnable means nothing further happens.
     */
    override fun onComplete(file: File) {
        val slave = target as ModelManager.a_2
        slave.g = argument as ModelSpec
        slave.f = file
        val onReady = slave.h
        if (onReady != null) {
            onReady.run()
        }
    }

    /**
     * Reads from the target's backend at the cursor passed as argument and returns that result
     * unchanged.
     */
    override fun execute(): Any? {
        return (target as StoreAccess).backend.read(argument as Cursor2)
    }

    /**
     * The received string is the device id and may be null; it is placed in the JSON body beside
     * the email and the current user id.
     */
    override fun result(str: String?) {
        val userManager = target as UserManager
        val email = argument as String
        try {
            val json = JSONObject()
            json.put("email", email)
            json.put("userId", userManager.getCurrentUserId())
            json.put("deviceId", str)
            // Builds the endpoint from the service host configuration and the app id, with the
            // relative path email/add/.
            val url = (MRGService.getInstance() as ServiceImpl).hostConfig.buildApiUrl(SettingsHolder.getInstance().getAppId(), "email/add/")
            val builder = HttpRequest.Builder()
            builder.url(url)
            val body = HttpRequest.BodyFactory.create(MediaType.APPLICATION_JSON, json.toString())
            builder.method(Method.POST, body)
            val request = builder.build()
            // The POST request is handed to the task executor wrapped with code 12, so sending
            // happens off this call.
            TaskExecutor.execute(DispatchRunnable(request, 12))
        } catch (e: JSONException) {
            MRGSLog.d(StringBuilder("MRGSUsers can't send email: ").append(e.message).toString())
        }
    }

    /**
     * Kind 1 passes the argument as an an.a_2, kind 2 as an ak, and any other kind as a g.a_2.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.v(target as com.applovin.exoplayer2.a.b_2.a_2, argument as an.a_2, obj as com.applovin.exoplayer2.a.b_2)
            2 -> com.applovin.exoplayer2.a.a_2.g0(target as com.applovin.exoplayer2.a.b_2.a_2, argument as ak, obj as com.applovin.exoplayer2.a.b_2)
            else -> com.applovin.exoplayer2.a.a_2.d0(target as com.applovin.exoplayer2.a.b_2.a_2, argument as com.applovin.exoplayer2.g.a_2, obj as com.applovin.exoplayer2.a.b_2)
        }
    }

    override fun invoke(obj: Any, extras: m_2) {
        com.applovin.exoplayer2.a.a_2.N(target as com.applovin.exoplayer2.a.a_2, argument as an, obj as com.applovin.exoplayer2.a.b_2, extras)
    }

    override fun onActivityCreated(activity: Activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(target as com.applovin.impl.mediation.debugger.b.a.a_2, argument as n_2, activity as MaxDebuggerAdUnitWaterfallsListActivity)
    }

    override fun onClick(view: com.applovin.impl.mediation.debugger.ui.d.a_2, monetizationCard: com.applovin.impl.mediation.debugger.ui.d.c_2) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(target as com.applovin.impl.mediation.debugger.ui.f.a_2, argument as n_2, view, monetizationCard)
    }

    override fun onFlowCompleted(flowResult: c_2.a_2) {
        c_2.e(target as c_2, argument as c_2.b_2, flowResult)
    }

    /**
     * Activation needs the crash shield to allow the activation manager, a non-null app event
     * whose flag j is true, and the settings feature enabled after loading.
     */
    override fun activateApp() {
        val appEvent = target as u?
        val applicationId = argument as String
        if (CrashShield.isDisabled(ActivationManager::class.java)) {
            return
        }
        try {
            var settingsEnabled = false
            val appEventEnabled = appEvent != null && appEvent.j
            if (!CrashShield.isDisabled(SettingsStore::class.java)) {
                try {
                    SettingsStore.instance.load()
                    // If loading settings throws, the error goes to the crash shield and
                    // settingsEnabled stays false, so activation is skipped.
                    settingsEnabled = SettingsStore.features.isEnabled()
                } catch (th: Throwable) {
                    CrashShield.handle(SettingsStore::class.java, th)
                }
            }
            val manager = ActivationManager.instance
            // For example, a null app event makes appEventEnabled false, so the method returns
            // without touching the started flag.
            if (!appEventEnabled || !settingsEnabled || CrashShield.isDisabled(manager)) {
                return
            }
            try {
                // Runs only once per process
                if (ActivationManager.started) {
                    return
                }
                // The flag is set before the task is scheduled, so a failure in scheduling is
                // reported to the crash shield and later calls still return early.
                ActivationManager.started = true
                FacebookSdk.d().execute(androidx.activity.b_2(applicationId, 26))
            } catch (th2: Throwable) {
                CrashShield.handle(manager, th2)
            }
        } catch (th3: Throwable) {
            CrashShield.handle(ActivationManager::class.java, th3)
        }
    }
}
