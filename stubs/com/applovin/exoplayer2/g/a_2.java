// Stand-in for an AppLovin bundled ExoPlayer metadata class (obfuscated g.a_2): type shell.
package com.applovin.exoplayer2.g;

public final class a_2 { }
