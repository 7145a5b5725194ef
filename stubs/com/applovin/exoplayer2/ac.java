// Stand-in for an AppLovin bundled ExoPlayer value class (obfuscated ac): type shell.
package com.applovin.exoplayer2;

public final class ac { }
