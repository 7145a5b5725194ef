// Stand-in for AppLovin's bundled ExoPlayer binary-search seeker (obfuscated e.a_2) and its timestamp converter (d_2).
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
