// Stand-in for Play Games Services v2 internals: games API handle used to build the clients.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

public final class zzaq {
    final Context context;

    private zzaq(Context context) { this.context = context; }

    public static zzaq zza(Context context) { return new zzaq(context); }
}
