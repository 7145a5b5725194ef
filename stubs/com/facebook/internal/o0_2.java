// Stand-in for a Facebook SDK internal utility (obfuscated o0_2) and its callback type a_2: type shells.
package com.facebook.internal;

public final class o0_2 {
    public interface a_2 { }
}
