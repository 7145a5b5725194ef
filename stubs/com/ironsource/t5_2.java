// Stand-in for ironSource internals (obfuscated t5_2): the handler that takes a merged-lambda step (a).
package com.ironsource;

public class t5_2 {
    public void a(Runnable step) { }
}
