package games.my.mrgs.internal;

import network.MRGServiceApi;

/**
 * The server API of the initialised service.
 */
public final class MRGSServices {
    public static volatile MRGServiceApi api;

    private MRGSServices() {
    }
}
