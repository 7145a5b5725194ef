// Stand-in for AppLovin's bundled ExoPlayer video renderer event dispatcher (obfuscated m.n_2, nested a_2).
package com.applovin.exoplayer2.m;

public class n_2 {
    public static final class a_2 {
        public static void i(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) { }
    }
}
