// Stand-in for AppLovin's bundled ExoPlayer player interface (obfuscated an) and its nested a_2: type shells.
package com.applovin.exoplayer2;

public interface an {
    final class a_2 { }
}
