// Stand-in for an AppLovin ad view controller (obfuscated impl.adview.l_2): the step merged lambdas call.
package com.applovin.impl.adview;

import java.util.List;

public class l_2 {
    public static void d(l_2 controller, List<?> items, listeners.AdListener listener) { }
}
