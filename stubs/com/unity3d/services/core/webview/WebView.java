// Stand-in for Unity Ads internals: the web view's script step merged lambdas call (obfuscated a).
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView webView, String script, ValueCallback<String> callback) { }
}
