package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServerUrls;

/**
 * The API base url of an app ("https://<api host>/api/<app id>/") and how paths join it.
 */
public final class RequestBuilder {
    @NonNull
    public final String baseUrl;
    @NonNull
    public final UrlResolver urlResolver = new UrlResolver();

    public RequestBuilder(@NonNull String appId, @NonNull ServerUrls serverUrls) {
        this.baseUrl = serverUrls.buildApiUrl(appId, "");
    }

    public static final class UrlResolver {
        /**
         * Joins base and path with exactly one "/" between them.
         */
        @NonNull
        public String resolve(@NonNull String base, @NonNull String path) {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                return path;
            }
            String b = base.endsWith("/") ? base : base + "/";
            return b + (path.startsWith("/") ? path.substring(1) : path);
        }
    }
}
