/*
 * Sends each web-view event to two listeners. The primary is called synchronously on the caller's
 * thread. Then the secondary, together with the same arguments, is passed to a per-event task
 * object, which is handed to ThreadHandler.runOrPostToBackground. The primary therefore returns
 * before the secondary's task is created, and an exception from the primary stops the secondary
 * from being scheduled. Every override follows this pattern, each with its own task class.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ForwardingWebEventListener extends WebViewEventListener {
    /**
     * Both listeners are public and mutable, and they are read on each event, so reassigning one
     * affects only later events.
     */
    public WebViewEventListener primary;
    public WebViewEventListener secondary;

    public ForwardingWebEventListener(EventDispatcher eventDispatcher, WebViewEventListener primary, WebViewEventListener secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onPageFinished(JSONObject json, WebView webView, Activity activity) {
        this.primary.onPageFinished(json, webView, activity);
        // The secondary is read into a local before the task is built, so the task receives the
        // listener that is current at this moment.
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new ThreeArgRunner(webViewEventListener, json, webView, activity));
    }

    @Override
    public final void onPageStarted(JSONObject json, WebView webView, Activity activity) {
        this.primary.onPageStarted(json, webView, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new ThreeArgTask(webViewEventListener, json, webView, activity));
    }

    @Override
    public final void onValueChanged(JSONObject json, WebView webView, Object value, Activity activity) {
        this.primary.onValueChanged(json, webView, value, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new FourArgRunner(webViewEventListener, json, webView, value, activity));
    }

    @Override
    public final void onValueUpdated(JSONObject json, WebView webView, Object value, Activity activity) {
        this.primary.onValueUpdated(json, webView, value, activity);
        // Same two steps as the other callbacks, but the field is read directly inside the task
        // constructor call.
        ThreadHandler.runOrPostToBackground(new FourArgTask(this.secondary, json, webView, value, activity));
    }

    @Override
    public final void onAttach(JSONObject json, WebView webView, Activity activity) {
        this.primary.onAttach(json, webView, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new ThreeArgDispatcher(webViewEventListener, json, webView, activity));
    }

    @Override
    public final void onDetach(JSONObject json, WebView webView, Activity activity) {
        this.primary.onDetach(json, webView, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new LogTask(webViewEventListener, json, webView, activity));
    }

    @Override
    public final void onTaskResult(JSONObject json, WebView webView, Object value, Activity activity) {
        this.primary.onTaskResult(json, webView, value, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new FourArgDispatcher(webViewEventListener, json, webView, value, activity));
    }

    @Override
    public final void onResume(JSONObject json, WebView webView, Activity activity) {
        this.primary.onResume(json, webView, activity);
        final WebViewEventListener webViewEventListener = this.secondary;
        ThreadHandler.runOrPostToBackground(new ThreeArgSender(webViewEventListener, json, webView, activity));
    }
}
