// Stand-in for an AppsFlyer SDK internal class (com.appsflyer.internal.AFi1lSDK): a type shell, named by com.applovin.exoplayer2.h.f0_2.
package com.appsflyer.internal;

public class AFi1lSDK {
}
