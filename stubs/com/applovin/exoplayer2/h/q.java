// Stand-in for AppLovin's bundled ExoPlayer media source event dispatcher (obfuscated h.q) and its listener entry (a_2).
package com.applovin.exoplayer2.h;

public class q {
    public static final class a_2 {
        public static void c(a_2 listenerAndHandler, q dispatcher, m_2 loadData) { }
    }
}
