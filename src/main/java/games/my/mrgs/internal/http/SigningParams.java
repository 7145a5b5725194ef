/*
 * Groups the app id and key that SigningInterceptor puts into its headers and digest, together
 * with the server urls. All three are fixed at construction.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.ServerUrls;

/**
 * What requests are signed with.
 */
public final class SigningParams {
    @NonNull
    public final String appId;
    @NonNull
    public final String appKey;
    @NonNull
    public final ServerUrls serverUrls;

    public SigningParams(@NonNull String appId, @NonNull String appKey, @NonNull ServerUrls serverUrls) {
        this.appId = appId;
        this.appKey = appKey;
        this.serverUrls = serverUrls;
    }
}
