/*
 * Binds the SAInterface listener in the second list element to the SABannerAd in the first via
 * SuperAwesomeCallbacks.bindBanner and returns null. Both elements are cast before any counter
 * update, so a short list or wrong type fails before binding.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import tv.superawesome.sdk.publisher.SABannerAd;
import tv.superawesome.sdk.publisher.SAInterface;

public final class BannerBindAction implements AdFunction.Action {
    public BannerBindAction(SuperAwesomeCallbacks callbacks) {}

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        SABannerAd ad = (SABannerAd) list.get(0);
        SAInterface listener = (SAInterface) list.get(1);
        int i = SuperAwesomeCallbacks.stateLow + 105;
        SuperAwesomeCallbacks.stateHigh = i % 128;
        int i1 = i % 2;
        SuperAwesomeCallbacks.bindBanner(ad, listener);
        int i2 = SuperAwesomeCallbacks.stateLow + 117;
        SuperAwesomeCallbacks.stateHigh = i2 % 128;
        // The null return needs stateLow + 117 to be odd, i.e. stateLow even; stateLow 4 gives
        // 121.
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            return null;
        }
        throw null;
    }
}
