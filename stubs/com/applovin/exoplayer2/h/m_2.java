// Stand-in for an AppLovin bundled ExoPlayer media load data class (obfuscated h.m_2): type shell.
package com.applovin.exoplayer2.h;

public final class m_2 { }
