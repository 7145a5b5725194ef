// Stand-in for ironSource internals (obfuscated y2_2) and its handler callback (d_2).
package com.ironsource;

public class y2_2 {
    public interface d_2 {
        void a(t5_2 handler);
    }
}
