// Stand-in for AppsFlyer internals (obfuscated AFi1aSDK): the step merged lambdas call.
package com.appsflyer.internal;

public class AFi1aSDK {
    public static void b(AFi1aSDK executor, AFi1lSDK task, Runnable then) { }
}
