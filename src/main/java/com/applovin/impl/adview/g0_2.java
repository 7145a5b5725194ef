package com.applovin.impl.adview;

import android.app.Activity;

import app.coppa.CoppaController;
import app.coppa.RequestCallback;

import com.applovin.exoplayer2.a.f_2;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSError;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.gdpr.MRGSGDPRShowParams;
import games.my.mrgs.gdpr.MRGSGDRPShowResult;
import games.my.mrgs.gdpr.internal.AgreementShowTask;
import games.my.mrgs.gdpr.internal.GDPR;
import games.my.mrgs.gdpr.internal.ShouldShowCallback;
import games.my.mrgs.tracker.EventTracker;
import games.my.mrgs.tracker.JsonEventConsumer;
import games.my.mrgs.utils.optional.BiConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One holder for several runnables; the int picks the branch and the objects are cast to what that
 * branch needs.
 * Kind 5: send the parent email (first) for the app id (third) through the controller's checker
 * (second), answering the callback (fourth).
 * Kind 6: show the default GDPR agreement (GDPR first, activity second, app id third, file fourth).
 * Kind 7: decide and show the GDPR agreement (params first, GDPR second, activity third, callback
 * fourth); without params the GDPR's own show params are used.
 * Kind 8: a custom tracker event (endpoint first, tracker second, name third, data fourth): the
 * default parameters, the data (maps and lists as JSON) and the name, enriched with the device ids,
 * then queued.
 */
public final class g0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public g0_2(int kind, Object first, Object second, Object third, Object fourth) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void run() {
        switch (this.a) {
            case 5: {
                CoppaController controller = (CoppaController) this.c;
                controller.checker.sendEmail((String) this.d, (String) this.b, (RequestCallback) this.e);
                return;
            }
            case 6: {
                GDPR gdpr = (GDPR) this.b;
                gdpr.showDefaultAgreement((Activity) this.c, (String) this.d, (String) this.e);
                return;
            }
            case 7: {
                MRGSGDPRShowParams params = (MRGSGDPRShowParams) this.b;
                GDPR gdpr = (GDPR) this.c;
                Activity activity = (Activity) this.d;
                BiConsumer<MRGSGDRPShowResult, MRGSError> callback = (BiConsumer<MRGSGDRPShowResult, MRGSError>) this.e;
                AgreementShowTask task = new AgreementShowTask(activity, params != null ? params : gdpr.showParams.copy(), gdpr, callback);
                gdpr.checkCompliance(activity, gdpr.projectId, new ShouldShowCallback(gdpr, activity, task, gdpr.onlyEU));
                return;
            }
            default: {
                String endpoint = (String) this.b;
                EventTracker tracker = (EventTracker) this.c;
                String eventName = (String) this.d;
                Map<String, Object> eventData = (Map<String, Object>) this.e;
                try {
                    JSONObject event = new JSONObject();
                    for (Map.Entry<String, Object> entry : tracker.defaultParameters.entrySet()) {
                        event.putOpt(entry.getKey(), entry.getValue());
                    }
                    if (eventData != null) {
                        for (Map.Entry<String, Object> entry : eventData.entrySet()) {
                            event.putOpt(entry.getKey(), entry.getValue() == null ? null : JSONObject.wrap(entry.getValue()));
                        }
                    }
                    event.put("eventName", eventName);
                    MRGSDevice.getInstance().getOpenUDID(new f_2(12, event, new JsonEventConsumer(tracker, endpoint, 0)));
                } catch (JSONException exception) {
                    MRGSLog.error("MRGSTracker trackEvent failed, cause: " + exception);
                }
            }
        }
    }
}
