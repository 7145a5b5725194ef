/*
 * Supplies the advertising id through one shared instance. configure sets that instance up, and
 * the base class's requestInfo fetches the id and keeps it.
 */
package games.my.mrgs.internal.identifiers;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import games.my.mrgs.MRGSPlatform;

/**
 * The advertising id (idfa).
 */
public final class AdvertisingIdProvider extends AbstractIdProvider {
    private static final AdvertisingIdProvider instance = new AdvertisingIdProvider();

    public static AdvertisingIdProvider getInstance() {
        return instance;
    }

    public static void configure(MRGSPlatform platform, boolean anonymize) {
        instance.setup(platform, anonymize);
    }

    @Override
    protected String fetchId(Context context) throws Exception {
        // Each fetch makes a new Play services wrapper. The underlying call blocks, so this runs
        // in whatever thread called requestInfo.
        AdvertisingIdClient.Info info = new GoogleAdvertisingIdProvider().requestAdvertisingInfo(context);
        // With limited ad tracking the id counts as none.
        return info == null || info.isLimitAdTrackingEnabled() ? "" : info.getId();
    }
}
