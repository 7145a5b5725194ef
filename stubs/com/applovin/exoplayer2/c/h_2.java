// Stand-in for an AppLovin bundled ExoPlayer decoder class (obfuscated c.h_2): type shell.
package com.applovin.exoplayer2.c;

public final class h_2 { }
