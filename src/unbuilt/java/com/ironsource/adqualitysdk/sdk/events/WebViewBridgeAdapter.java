/*
 * Adapts untyped callbacks to a ViewTracker: each method casts the view argument to a WebView and
 * the activity argument to an Activity and passes them, with the JSON payload, to the matching
 * tracker call. The four-argument onError goes to onErrorDetailed, while the four-argument
 * onProgress and onSuccess go through VoteDispatcher rather than calling the tracker directly.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Casts untyped callback arguments and forwards them to a {@link ViewTracker}.
 */
public final class WebViewBridgeAdapter implements CallbackDispatcher {

    /**
     * Receives every forwarded call; set by the constructor and public, so it can be swapped
     * later.
     */
    public ViewTracker target;

    public WebViewBridgeAdapter(ViewTracker target) {
        this.target = target;
    }


    @Override
    public final void onBegin(final JSONObject json, Object view, Object activity) {
        // A view or activity of another type makes the cast throw ClassCastException; null passes
        // through the cast unchanged.
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        target.onBegin(json, webview, names);
    }

    @Override
    public final void onEnd(final JSONObject json, Object view, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        target.onEnd(json, webview, names);
    }


    @Override
    public final void onError(final JSONObject json, Object view, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        target.onError(json, webview, names);
    }


    @Override
    public final void onProgress(final JSONObject json, Object view, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        target.onProgress(json, webview, names);
    }


    @Override
    public final void onSuccess(final JSONObject json, Object view, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        target.onSuccess(json, webview, names);
    }

    @Override
    public final void onError(final JSONObject json, Object view, Object value, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        // The extra value is handed on untouched as the third argument of onErrorDetailed.
        target.onErrorDetailed(json, webview, value, names);
    }


    @Override
    public final void onProgress(final JSONObject json, Object view, Object value, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        ViewTracker tracker = target;
        // Packs the tracker and the forwarded values in a fixed order; dispatch gets them with two
        // integer constants, different from those in onSuccess, and the tracker's identity hash.
        Object[] dispatchArgs = new Object[] { tracker, json, webview, value, names };
        VoteDispatcher.dispatch(dispatchArgs, 943255085, -943255085, System.identityHashCode(tracker));
    }


    @Override
    public final void onSuccess(final JSONObject json, Object view, Object value, Object activity) {
        android.webkit.WebView webview = (android.webkit.WebView)view;
        Activity names = (Activity)activity;
        ViewTracker tracker = target;
        Object[] dispatchArgs = new Object[] { tracker, json, webview, value, names };
        // Same packing as the four-argument onProgress, with this method's own pair of constants.
        VoteDispatcher.dispatch(dispatchArgs, -476077948, 476077949, System.identityHashCode(tracker));
    }

}
