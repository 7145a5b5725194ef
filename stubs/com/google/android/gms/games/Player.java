// Stand-in for Play Games Services v2: Player.
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {
    String getPlayerId();

    String getDisplayName();

    boolean hasIconImage();

    Uri getIconImageUri();
}
