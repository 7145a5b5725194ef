// Stand-in for AppLovin's bundled ExoPlayer listener set (obfuscated l.p_2): its event (a_2) and iteration-finished (b_2) callbacks.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
