/*
 * Reads advertising identifiers from two provider singletons, AdvertisingIdProvider and
 * PlatformSetupAlt, and returns null in place of any value listed in
 * AbstractIdProvider.invalidIds. The advertising-id, idfa, vendor-id and idfv methods are aliases
 * that delegate to the same two lookups. The three public static flags are shared mutable state
 * that other code sets and reads. The static block reads Holder.DEFAULT so that Holder is
 * initialized before this class is used.
 */
package app.misc.utils;

import holders.Holder;
import games.my.mrgs.internal.identifiers.AbstractIdProvider;
import games.my.mrgs.internal.identifiers.AdvertisingIdProvider;
import games.my.mrgs.internal.identifiers.PlatformSetupAlt;

public final class AdTrackingState {
    public static boolean initialized = false;
    public static volatile boolean userAnonymizationEnabled = false;
    public static volatile boolean androidIdDisabled = false;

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
     * Runs a fresh provider lookup and filter on each call rather than caching, so its answer
     * matches what getAdId returns for the same provider value.
     */
    public static boolean hasAdId() {
        return filterPlaceholders(AdvertisingIdProvider.getInstance().getId()) != null;
    }

    public static boolean hasAltAdId() {
        return filterPlaceholders(PlatformSetupAlt.getInstance().getId()) != null;
    }

    public static boolean hasAdvertisingId() {
        return hasAdId();
    }

    public static String getAdvertisingId() {
        return getAdId();
    }

    public static boolean hasIdfa() {
        return hasAdId();
    }

    public static String getIdfa() {
        return getAdId();
    }

    public static boolean hasVendorId() {
        return hasAltAdId();
    }

    public static String getVendorId() {
        return getAltAdId();
    }

    public static boolean hasIdfv() {
        return hasAltAdId();
    }

    public static String getIdfv() {
        return getAltAdId();
    }


    /**
     * A null id stays null, and a listed placeholder becomes null, so the has methods report true
     * only for an id that is present and not a placeholder.
     */
    private static String filterPlaceholders(String id) {
        if (id != null && AbstractIdProvider.invalidIds.contains(id)) {
            return null;
        }

        return id;
    }
}
