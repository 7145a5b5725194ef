/*
 * Wraps the Play services call that returns the advertising id and the limit-ad-tracking flag
 * behind an instance method.
 */
package games.my.mrgs.internal.identifiers;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising id from Play services.
 */
public final class GoogleAdvertisingIdProvider {
    public static volatile GoogleAdvertisingIdProvider instance;

    public AdvertisingIdClient.Info requestAdvertisingInfo(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context);
    }
}
