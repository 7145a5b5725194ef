// Stand-in for AppLovin's ad cache (obfuscated impl.sdk.b.b_2): the step merged lambdas call.
package com.applovin.impl.sdk.b;

public class b_2 {
    public static void e(b_2 cache, com.applovin.impl.sdk.ad.e ad, Runnable then) { }
}
