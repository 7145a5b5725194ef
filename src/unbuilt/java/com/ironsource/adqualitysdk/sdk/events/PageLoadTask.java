/*
 * Runs two calls in order: AbstractTracker.track with the sender and all web views, then a
 * dispatch of params with the first web view. webViews must be non-empty, or get(0) throws
 * IndexOutOfBoundsException after tracking has already run.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

public final class PageLoadTask implements Runnable {
    public AbstractTracker bridge;
    public List<WebView> webViews;
    public Object sender;
    public JSONObject params;

    public PageLoadTask(AbstractTracker trackingBridge, Object key, List<WebView> webViews, JSONObject params) {
        this.bridge = trackingBridge;
        this.sender = key;
        this.webViews = webViews;
        this.params = params;
    }

    @Override
    public final void run() {
        AbstractTracker.track(this.bridge, this.sender, this.webViews);
        AbstractTracker.dispatch(new Object[]{this.bridge, this.params, this.webViews.get(0), this.sender}, -29894678, 29894678, (int) System.currentTimeMillis());
    }
}
