// Stand-in for the Facebook SDK: FacebookSdk, the executor accessor (obfuscated d()) merged lambdas call.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Executor d() { return executor; }
}
