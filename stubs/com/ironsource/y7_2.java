// Stand-in for ironSource internals (obfuscated y7_2): the UI lifecycle listener.
package com.ironsource;

public interface y7_2 {
    void onUIReady();
}
