/*
 * Runs the session branch chosen by dispatchTrack on the executor: it looks up the ZSession stored
 * under buildKey(config), or creates and stores one with the config and callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class TrackZTask extends Task3 {
    public SessionTracker tracker;
    public JSONObject config;
    public Callback callback;
    public WebViewEventListener listener;
    public ActivityCallbacks activityCallbacks;

    public TrackZTask(SessionTracker tracker, JSONObject config, Callback callback,
               WebViewEventListener listener, ActivityCallbacks activityCallbacks) {
        this.tracker = tracker;
        this.config = config;
        this.callback = callback;
        this.listener = listener;
        this.activityCallbacks = activityCallbacks;
    }

    @Override
    public final void run() {
        String key = SessionTracker.buildKey(this.config);
        ZSession zSession = SessionTracker.getZSessions(this.tracker).get(key);
        if (zSession == null) {
            zSession = new ZSession(this.config, this.callback);
            SessionTracker.getZSessions(this.tracker).put(key, zSession);
        } else {
            // An existing session gets the new callback before it processes the new config.
            zSession.setCallback(this.callback);
            zSession.update(this.config);
        }

        // The sink and the activity callbacks are set on every run, whether the session is new or
        // reused.
        zSession.setSink(this.listener);
        zSession.setTracker(this.activityCallbacks);
    }
}
