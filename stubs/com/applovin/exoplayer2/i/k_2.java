// Stand-in for AppLovin's bundled ExoPlayer subtitle output buffer (obfuscated i.k_2): type shell.
package com.applovin.exoplayer2.i;

public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 { }
