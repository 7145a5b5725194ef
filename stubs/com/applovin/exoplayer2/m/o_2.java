// Stand-in for an AppLovin bundled ExoPlayer video size class (obfuscated m.o_2): type shell.
package com.applovin.exoplayer2.m;

public final class o_2 { }
