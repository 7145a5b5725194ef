// Stand-in for an AppLovin bundled ExoPlayer format class (obfuscated v_2): type shell.
package com.applovin.exoplayer2;

public final class v_2 { }
