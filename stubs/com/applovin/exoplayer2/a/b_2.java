// Stand-in for AppLovin's bundled ExoPlayer analytics listener (obfuscated b_2) and its event time (a_2): type shells.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 { }
}
