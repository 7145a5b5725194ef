// Stand-in for an AppLovin bundled ExoPlayer value class (obfuscated am): type shell.
package com.applovin.exoplayer2;

public final class am { }
