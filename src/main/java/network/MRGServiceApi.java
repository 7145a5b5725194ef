package network;

import games.my.mrgs.internal.ServerUrls;

/**
 * Where the service's API requests go: the server urls and the app id.
 */
public final class MRGServiceApi {
    public final ServerUrls serverUrls;
    public final String appId;

    public MRGServiceApi(ServerUrls serverUrls, String appId) {
        this.serverUrls = serverUrls;
        this.appId = appId;
    }
}
