// Stand-in for AppLovin's ad view tracker (obfuscated impl.sdk.a.b_2): the steps merged lambdas call.
package com.applovin.impl.sdk.a;

import android.view.View;

import java.util.List;

public class b_2 {
    public static void f(b_2 tracker, View view, List<?> friendlyViews) { }

    public static void a(b_2 tracker, String message, Runnable then) { }
}
