// Stand-in for an AppsFlyer SDK internal class (com.appsflyer.internal.AFd1iSDK) named by the merged-lambda holder com.applovin.exoplayer2.h.f0_2: only the member it calls.
package com.appsflyer.internal;

public class AFd1iSDK {
    public static void d(AFd1iSDK target, Throwable error, String message) {
    }
}
