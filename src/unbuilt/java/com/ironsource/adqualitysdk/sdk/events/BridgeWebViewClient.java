/*
 * A WebViewClient subclass that adds nothing of its own and keeps every inherited callback
 * behavior.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebViewClient;

public final class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient() {
    }
}
