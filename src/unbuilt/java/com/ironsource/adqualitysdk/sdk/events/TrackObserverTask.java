/*
 * Runs the web-view-observer branch chosen by dispatchTrack on the executor. It derives the key
 * from the config with buildKey, and either reparses the config into the observer already stored
 * under that key or creates and stores a new one. It then sets the listener in both cases, so the
 * most recent caller's listener replaces any earlier one.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class TrackObserverTask extends Task3 {

    public SessionTracker owner;
    public JSONObject config;
    public Listener listener;

    public TrackObserverTask(SessionTracker tracker, JSONObject config, Listener listener) {

        owner = tracker;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String key = SessionTracker.buildKey(config);
        WebViewObserver observer = SessionTracker.getWebViewObservers(owner).get(key);
        if (observer == null) {
            observer = new WebViewObserver(config);
            SessionTracker.getWebViewObservers(owner).put(key, observer);
        } else {
            observer.parseConfig(config);
        }
        observer.setListener(listener);
    }
}
