// Stand-in for AppLovin's mediation debugger list view (obfuscated ui.d.d_2) and its click callback (a_2).
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, c_2 item);
    }
}
