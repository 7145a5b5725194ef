// Stand-in for AppLovin's bundled ExoPlayer decoder output buffer (obfuscated c.i_2) and its owner callback (a_2).
package com.applovin.exoplayer2.c;

public abstract class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
