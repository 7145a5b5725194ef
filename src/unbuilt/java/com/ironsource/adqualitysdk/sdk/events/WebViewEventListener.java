/*
 * Adapts the generic JsonFieldWriter callbacks to WebView-typed methods. Each onEventX casts its
 * Object arguments to WebView and Activity and forwards the JSONObject unchanged to exactly one
 * named method. Every target method is empty, so a subclass overrides only the ones it needs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventListener implements JsonFieldWriter {
    @Override
    public void onEventA(JSONObject eventName, Object t, Object t2) {
        onPageFinished(eventName, (WebView) t, (Activity) t2);
    }
    @Override
    public void onEventB(JSONObject eventName, Object t, Object t2) {
        onTaskResult(eventName, (WebView) t, (Activity) t2);
    }
    @Override
    public void onEventC(JSONObject eventName, Object t, Object t2) {
        onResume(eventName, (WebView) t, (Activity) t2);
    }
    @Override
    public void onEventD(JSONObject eventName, Object t, Object t2) {
        onValueUpdated(eventName, (WebView) t, (Activity) t2);
    }
    @Override
    public void onEventE(JSONObject eventName, Object t, Object t2) {
        onPageStarted(eventName, (WebView) t, (Activity) t2);
    }
    @Override
    public void onEventF(JSONObject eventName, Object t, Object t2, Object t3) {
        onDetach(eventName, (WebView) t, t2, (Activity) t3);
    }
    @Override
    public void onEventG(JSONObject eventName, Object t, Object t2, Object t3) {
        onValueChanged(eventName, (WebView) t, t2, (Activity) t3);
    }
    @Override
    public void onEventH(JSONObject eventName, Object t, Object t2, Object t3) {
        onAttach(eventName, (WebView) t, t2, (Activity) t3);
    }

    /**
     * The letters do not follow the hook names. For example, onEventA reaches onPageFinished and
     * onEventH reaches onAttach, so check the mapping above before overriding.
     */
    public void onAttach(JSONObject eventName, WebView webView, Object obj, Activity activity) {}
    public void onDetach(JSONObject eventName, WebView webView, Object obj, Activity activity) {}
    public void onValueChanged(JSONObject eventName, WebView webView, Object obj, Activity activity) {}
    public void onValueUpdated(JSONObject eventName, WebView webView, Activity activity) {}
    public void onTaskResult(JSONObject eventName, WebView webView, Activity activity) {}
    public void onPageStarted(JSONObject eventName, WebView webView, Activity activity) {}
    public void onPageFinished(JSONObject eventName, WebView webView, Activity activity) {}
    public void onResume(JSONObject eventName, WebView webView, Activity activity) {}
}
