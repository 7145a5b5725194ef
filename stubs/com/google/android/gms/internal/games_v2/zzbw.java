// Stand-in for Play Games Services v2 internals: SDK initialization holder.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

public final class zzbw {
    private static volatile Context context;

    private zzbw() {}

    /** Initializes the SDK with the application context. */
    public static void zza(Context ctx) { context = ctx; }

    /** Checks that zza ran; throws IllegalStateException otherwise. */
    public static void zzb() {
        if (context == null) throw new IllegalStateException("PlayGamesSdk.initialize() must be called first.");
    }

    /** The context given to zza. */
    public static Context zzc() {
        zzb();
        return context;
    }

    /** Test helper: forgets the initialization. */
    public static void reset() { context = null; }
}
