package network;

import java.util.concurrent.TimeUnit;

import games.my.mrgs.internal.ServerUrls;
import games.my.mrgs.internal.http.HeaderInterceptor;
import games.my.mrgs.internal.http.HttpClient;
import games.my.mrgs.internal.http.HttpTimeouts;
import games.my.mrgs.internal.http.RetryInterceptor;
import games.my.mrgs.internal.http.SigningInterceptor;
import games.my.mrgs.internal.http.SigningParams;
import games.my.mrgs.internal.SettingsHolder;

/**
 * Where the service's API requests go: the server urls and the app id; and the client its direct
 * calls use, made on first use.
 */
public final class MRGServiceApi {
    public final ServerUrls serverUrls;
    public final String appId;
    public volatile HttpClient httpClient;

    public MRGServiceApi(ServerUrls serverUrls, String appId) {
        this.serverUrls = serverUrls;
        this.appId = appId;
    }

    /**
     * A client that adds the common headers, signs with the app's key and retries server errors.
     */
    public HttpClient createHttpClient() {
        HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
        builder.connectTimeout = HttpTimeouts.timeout("connectTimeout", 30L, TimeUnit.SECONDS);
        builder.readTimeout = HttpTimeouts.timeout("readTimeout", 30L, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new SigningInterceptor(new SigningParams(appId, SettingsHolder.getInstance().getAppKey(), serverUrls)));
        builder.addInterceptor(new RetryInterceptor());
        return new HttpClient(builder);
    }
}
