/*
 * Bundles a kind number and two captured objects into one callback that can act as an execute
 * step, an Open UDID result, a listener-event invoker, an activity-created hook, a consent-update
 * listener or a task continuation. execute, result and invoke branch on the kind, while the other
 * three callbacks ignore it and always apply the same casts. Each branch casts b and c to the
 * types it expects, so an instance must be built with the kind and argument types of the callback
 * it will receive; a mismatch throws ClassCastException at call time. All effects go through the
 * captured objects, since the fields are final.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.facebook.internal.o0_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.sellevan.common.GoogleMobileAdsConsentManager;

import events.Session;
import guard.Dispatcher;
import jobs.Batch;

import app.misc.utils.AdTrackingState;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.gdpr.internal.EventData;
import games.my.mrgs.gdpr.internal.EventManager;
import games.my.mrgs.internal.AppInfo;
import games.my.mrgs.internal.ServiceImpl;
import games.my.mrgs.internal.SettingsHolder;
import games.my.mrgs.internal.mygames.MyGamesUserStore;
import games.my.mrgs.utils.AppUtils;
import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.utils.optional.Consumer;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, o0_2.a_2, Dispatcher.Listener, Continuation, ConsentInformation.OnConsentInfoUpdateSuccessListener, MRGSDevice.CallbackOpenUDID {
    /**
     * Selects the branch in execute, result and invoke; each of those has a catch-all default, so
     * an unmatched value never fails but runs the default branch.
     */
    public final int a;
    /**
     * First captured operand; its runtime type depends on callback and kind, for example a Batch
     * in execute or an EventManager for kind 11 in result.
     */
    public final Object b;
    /**
     * Second captured operand, paired with b; for example a Session for kind 6, an Iterable of
     * events for kind 7, or a Map of drop counts for the execute default.
     */
    public final Object c;

    public f_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public Object execute() {
        // Kind 6 returns whatever the batch store loads for the session; kind 7 and the default
        // only cause side effects and return null.
        switch (this.a) {
            case 6: {
                Batch batch = (Batch) this.b;
                Session session = (Session) this.c;
                return batch.store.load(session);
            }
            case 7: {
                Batch batch = (Batch) this.b;
                Iterable events = (Iterable) this.c;
                batch.store.update(events);
                return null;
            }
            default: {
                Batch batch = (Batch) this.b;
                // Keys are source names and values are Integer counts; a null value would throw a
                // NullPointerException when unboxed below.
                Map map = (Map) this.c;
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    int value = ((Integer) entry.getValue()).intValue();
                    String source = (String) entry.getKey();
                    // Each entry is recorded separately with the same reason, in the map's
                    // iteration order; for example {"a"=3, "b"=1} gives recordDropped(3,
                    // INVALID_PAYLOD, "a") and recordDropped(1, INVALID_PAYLOD, "b").
                    batch.metrics.recordDropped(value, LogEventDropped.Reason.INVALID_PAYLOD, source);
                }
                return null;
            }
        }
    }

    @Override // games.my.mrgs.MRGSDevice.CallbackOpenUDID
    public void result(String udid) {
        switch (this.a) {
            case 11: {
                EventManager manager = (EventManager) this.b;
                EventData eventData = (EventData) this.c;
                // The three groups are copied into a new event, so the ids below go onto the
                // copy and not onto eventData. The log line therefore prints the event without
                // them.
                EventData builder = new EventData();
                builder.common.putAll(eventData.common);
                builder.device.putAll(eventData.device);
                builder.custom.putAll(eventData.custom);
                // The same udid is stored under both device keys, so idfa and openUDID carry one
                // value in the sent event.
                builder.device.addObject("idfa", udid);
                builder.device.addObject("openUDID", udid);
                Log.d("MRGSGDPR.EventManager", "sendUserAcceptedAgreement: " + eventData);
                manager.send(builder);
                return;
            }
            default: {
                JSONObject event = (JSONObject) this.b;
                Consumer consumer = (Consumer) this.c;
                try {
                    // JSONObject.put replaces any value already under these keys, so fields the
                    // caller set with the same names are overwritten.
                    event.put("deviceId", udid);
                    event.put("sessionId", ((AppInfo) SettingsHolder.getInstance()).sessionId);
                    event.put("userId", MRGSUsers.getInstance().getCurrentUserId());
                    event.put("mygamesUserId", MyGamesUserStore.loadUserId());
                    event.put("idfa", AdTrackingState.getIdfa());
                    event.put("idfv", AdTrackingState.getIdfv());
                    event.put("country", MRGSDevice.getInstance().getCountry());
                    event.put("language", MRGSDevice.getInstance().getLanguage());
                    event.put("appVersion", SettingsHolder.getInstance().getAppVersion());
                    event.put("appBuild", SettingsHolder.getInstance().getAppBuild());
                    event.put("eventTime", AppUtils.currentTimeSeconds());
                    event.put("systemVersion", MRGSDevice.getInstance().getSystemVersion());
                    event.put("mrgsSDKVersion", "6.15.0:11401");
                    String appsFlyerId = ((ServiceImpl) MRGService.getInstance()).getAppsFlyerId();
                    // appsflyerId is added only when the id is non-empty, so the key may be absent
                    // from the event.
                    if (StringUtils.isNotEmpty(appsFlyerId)) {
                        event.put("appsflyerId", appsFlyerId);
                    }
                    // The consumer is reached only if every put succeeded; a JSONException from
                    // any put skips it and is only logged, so the caller gets no callback on
                    // failure.
                    consumer.accept(event);
                } catch (JSONException e) {
                    MRGSLog.error("MRGSTracker#enrich event failed, cause: " + e);
                }
                return;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Each kind casts c to a different type before handing b, c and the listener to a static
        // a_2 method; kind 3 or any other value falls to the default, which expects c to be an
        // m_2.
        switch (this.a) {
            case 0:
                a_2.W((b_2.a_2) this.b, (ac) this.c, (b_2) listener);
                return;
            case 1:
                a_2.k((b_2.a_2) this.b, (am) this.c, (b_2) listener);
                return;
            case 2:
                a_2.w((b_2.a_2) this.b, (com.applovin.exoplayer2.m.o_2) this.c, (b_2) listener);
                return;
            default:
                a_2.h0((b_2.a_2) this.b, (m_2) this.c, (b_2) listener);
                return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // Ignores the kind; the activity is cast to MaxDebuggerAdUnitDetailActivity, so this hook
        // must only be registered for that activity type.
        com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.b, (com.applovin.impl.sdk.n_2) this.c, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        // Runs only after the consent information update succeeds, then starts consent gathering
        // with the captured activity and completion listener.
        GoogleMobileAdsConsentManager.gatherConsent((Activity) this.b, (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) this.c);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Passes the finished task with the captured context and intent to
        // FcmBroadcastProcessor.d, whose result becomes the continuation's result.
        return FcmBroadcastProcessor.d((Context) this.b, (Intent) this.c, task);
    }
}
