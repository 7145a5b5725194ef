// Stand-in for AppsFlyer internals (obfuscated AFd1iSDK): the error step merged lambdas call.
package com.appsflyer.internal;

public class AFd1iSDK {
    public static void d(AFd1iSDK task, Throwable error, String message) { }
}
