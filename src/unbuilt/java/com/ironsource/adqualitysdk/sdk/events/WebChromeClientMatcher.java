/*
 * Matches only when the referenced type is exactly WebChromeClient, since equals on Class objects
 * rejects subclasses.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebChromeClient;

public final class WebChromeClientMatcher implements ClassMatcher {
    @Override
    public final boolean matches(ClassInfo classInfo) {
        return WebChromeClient.class.equals(classInfo.getClassRef().getType());
    }
}
