/*
 * Tracks page loads for one WebViewHost and decides URL overrides. Page start and finish notify
 * the host and update loading and finished, and the first original URL seen is kept as initialUrl.
 * URLs that start with the host's prefix are consumed and passed to handleNavigation with the
 * prefix stripped. Other URLs are reported through handleOverride and may then go to UrlHandler.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageLoadClient extends WebViewClient {

    public WebViewHost host;
    public boolean loading = false;
    public boolean finished = false;
    public String initialUrl = null;

    public PageLoadClient(WebViewHost webViewHost) {
        this.host = webViewHost;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        this.host.notifyPageState(webView);
        this.loading = false;
        this.finished = true;
        if (this.initialUrl == null) {
            this.initialUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.host.notifyPageState(webView);
        this.loading = true;
    }

    /**
     * Newer platform versions call this request-based overload, so it forwards to the string
     * overload and both paths share one implementation.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean handled;
        boolean hasPrefix = url.startsWith(WebViewHost.getUrlPrefix(this.host));
        if (hasPrefix) {
            this.initialUrl = webView.getOriginalUrl();
            String path = url.substring(WebViewHost.getUrlPrefix(this.host).length());
            WebViewHost webViewHost = this.host;
            webViewHost.handleNavigation(webView, WebViewHost.getUrlPrefix(webViewHost), path);
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }
        if (this.initialUrl == null) {
            this.initialUrl = webView.getOriginalUrl();
        }
        // The flag is true when a page marked finished is loading again, or when the web view's
        // original URL differs from initialUrl. Null URLs make the second test false.
        this.host.handleOverride(webView, url, (this.loading && this.finished) || ((webView.getOriginalUrl() != null && this.initialUrl != null && !webView.getOriginalUrl().equals(this.initialUrl))));
        // After each report the flags are reset to finished and not loading.
        this.finished = true;
        this.loading = false;
        ClientState clientState = ((ResponseSource) WebViewHost.dispatch(new Object[]{this.host}, -1106950492, 1106950492, (int) System.currentTimeMillis())).getResult();
        boolean customClient = false;
        if (clientState.getValue() != null && !clientState.getValue().getClass().equals(WebViewClient.class)) {
            customClient = true;
        }
        // UrlHandler is asked only when the host's stored client value is null or exactly
        // WebViewClient (not a subclass) and host.enabled is set. Otherwise false lets the web
        // view load the URL itself.
        if (!customClient) {
            WebViewHost webViewHost = this.host;
            int seed = WebViewHost.seedF;
            WebViewHost.seedG = (seed + 73) % 128;
            boolean enabled = webViewHost.enabled;
            int check = seed + 99;
            WebViewHost.seedG = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            if (enabled) {
                return UrlHandler.handleUrl(webView, url);
            }
        }
        return false;
    }
}
