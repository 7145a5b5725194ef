// Stand-in for Play Games Services v2: PlayerBuffer.
package com.google.android.gms.games;

import java.util.List;

public final class PlayerBuffer {
    /** The rows of the buffer; PlayerRef(a, row) reads row "row". */
    public final List<Player> a;

    public PlayerBuffer(List<Player> players) { a = List.copyOf(players); }

    public int getCount() { return a.size(); }

    public Player get(int position) { return new PlayerRef(a, position); }

    public void release() {}
}
