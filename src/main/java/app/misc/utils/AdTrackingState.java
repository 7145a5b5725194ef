package app.misc.utils;

import holders.Holder;
import identifiers.AbstractIdProvider;
import identifiers.AdvertisingIdProvider;
import identifiers.PlatformSetupAlt;

public final class AdTrackingState {
    public static boolean initialized = false;

    static {
        // Reading the shared instance forces Holder to be initialized first.
        Holder<?> holder = Holder.DEFAULT;
    }

    public static String getAdId() {
        return filterPlaceholders(AdvertisingIdProvider.getInstance().getId());
    }

    public static String getAltAdId() {
        return filterPlaceholders(PlatformSetupAlt.getInstance().getId());
    }

    /**
     * True only when the id is non-null and not a known placeholder.
     */
    public static boolean hasAdId() {
        return filterPlaceholders(AdvertisingIdProvider.getInstance().getId()) != null;
    }

    public static boolean hasAltAdId() {
        return filterPlaceholders(PlatformSetupAlt.getInstance().getId()) != null;
    }


    /**
     * Turns ids listed in AbstractIdProvider.invalidIds into null, so callers treat placeholders
     * as absent. A null id passes through unchanged.
     */
    private static String filterPlaceholders(String id) {
        if (id != null && AbstractIdProvider.invalidIds.contains(id)) {
            return null;
        }

        return id;
    }
}
