// Stand-in for an AppLovin bundled ExoPlayer extractor (obfuscated e.p_2): the time conversion merged lambdas call.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long an(long timeUs) { return timeUs; }
}
