// Stand-in for an AppsFlyer SDK internal class (com.appsflyer.internal.AFi1aSDK) named by the merged-lambda holder com.applovin.exoplayer2.h.f0_2: only the member it calls.
package com.appsflyer.internal;

public class AFi1aSDK {
    public static void b(AFi1aSDK target, AFi1lSDK task, Runnable next) {
    }
}
