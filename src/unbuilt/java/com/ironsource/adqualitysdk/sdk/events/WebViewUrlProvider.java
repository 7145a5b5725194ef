/*
 * ViewHolder whose value for a WebView is whatever ViewFinder.findUrl returns for it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

public final class WebViewUrlProvider extends ViewHolder {
    @Override
    public final Object getValue(WebView webView) {
        return ViewFinder.findUrl(webView);
    }
}
