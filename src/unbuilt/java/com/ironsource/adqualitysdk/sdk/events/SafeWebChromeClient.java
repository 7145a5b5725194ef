/*
 * WebChromeClient subclass that overrides nothing and so keeps the default behavior.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebChromeClient;

public final class SafeWebChromeClient extends WebChromeClient {
}
