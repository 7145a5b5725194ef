// Stand-in for AppLovin's ad review helper (obfuscated impl.sdk.utils.l_2): the callback merged lambdas call.
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class l_2 {
    public static void K(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }
}
