// Stand-in for AppLovin's bundled ExoPlayer flag set (obfuscated l.m_2): type shell.
package com.applovin.exoplayer2.l;

public final class m_2 { }
