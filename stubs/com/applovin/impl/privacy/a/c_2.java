// Stand-in for AppLovin's consent flow manager (obfuscated privacy.a.c_2), its flow result (a_2) and flow callback (b_2).
package com.applovin.impl.privacy.a;

public class c_2 {
    public static class a_2 { }

    public interface b_2 {
        void onFlowCompleted(a_2 flowResult);
    }

    public static void e(c_2 manager, b_2 callback, a_2 flowResult) {
        callback.onFlowCompleted(flowResult);
    }
}
