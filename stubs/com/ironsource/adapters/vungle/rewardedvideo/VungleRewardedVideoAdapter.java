// Stand-in for the ironSource Vungle adapter: the rewarded video step merged lambdas call (obfuscated a).
package com.ironsource.adapters.vungle.rewardedvideo;

import vungle.ViewActivityPair;

public class VungleRewardedVideoAdapter {
    public static void a(ViewActivityPair pair) { }
}
