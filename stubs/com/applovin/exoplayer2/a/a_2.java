// Stand-in for AppLovin's bundled ExoPlayer analytics collector (obfuscated a_2): the static event dispatchers merged lambdas call.
package com.applovin.exoplayer2.a;

/**
 * Every method here has an empty body, so no listener receives any event, unlike the real
 * collector, which passes each on.
 */
public class a_2 {
    public static void W(b_2.a_2 eventTime, com.applovin.exoplayer2.ac value, b_2 listener) { }

    public static void k(b_2.a_2 eventTime, com.applovin.exoplayer2.am value, b_2 listener) { }

    public static void w(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 value, b_2 listener) { }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) { }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.an.a_2 value, b_2 listener) { }

    public static void g0(b_2.a_2 eventTime, com.applovin.exoplayer2.ak value, b_2 listener) { }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) { }

    public static void N(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener, com.applovin.exoplayer2.l.m_2 flags) { }
}
