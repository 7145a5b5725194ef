// Stand-in for AppLovin's mediation debugger screen (obfuscated ui.f.a_2): the click step merged lambdas call.
package com.applovin.impl.mediation.debugger.ui.f;

public class a_2 {
    public static void a(a_2 screen, com.applovin.impl.sdk.n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c_2 item) { }
}
