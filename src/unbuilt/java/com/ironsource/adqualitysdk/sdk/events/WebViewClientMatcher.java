package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebViewClient;

/**
 * Filter that matches entries whose type is exactly {@link WebViewClient}.
 */
public final class WebViewClientMatcher implements ClassInfoFilter {

    @Override
    public final boolean matches(ClassInfo cls) {
        return WebViewClient.class.equals(cls.getClassObject().getType());
    }
}
