// Stand-in for Play Games Services v2: PlayerRef (a Player read from one row of a PlayerBuffer).
package com.google.android.gms.games;

import android.net.Uri;

import java.util.List;

public final class PlayerRef implements Player {
    private final Player row;

    public PlayerRef(List<Player> data, int dataRow) { row = data.get(dataRow); }

    @Override public String getPlayerId() { return row.getPlayerId(); }

    @Override public String getDisplayName() { return row.getDisplayName(); }

    @Override public boolean hasIconImage() { return row.hasIconImage(); }

    @Override public Uri getIconImageUri() { return row.getIconImageUri(); }
}
