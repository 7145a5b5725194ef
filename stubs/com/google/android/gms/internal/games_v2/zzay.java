// Stand-in for Play Games Services v2 internals: sign-in API handle used to build the sign-in client.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

public final class zzay {
    final Context context;

    private zzay(Context context) { this.context = context; }

    public static zzay zza(Context context) { return new zzay(context); }
}
