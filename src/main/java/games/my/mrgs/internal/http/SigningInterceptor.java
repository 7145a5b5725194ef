/*
 * Adds three headers to each request before passing it on: the app id, the current time in
 * seconds, and an MD5 hex digest of the url path, body text, time and app key.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import games.my.mrgs.utils.AppUtils;

/**
 * Signs each request: the app id, the time, and md5(path + body + time + app key).
 */
public final class SigningInterceptor implements Interceptor {
    @NonNull
    public final SigningParams params;

    public SigningInterceptor(@NonNull SigningParams params) {
        this.params = params;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        HttpRequest request = chain.request;
        String time = String.valueOf(AppUtils.currentTimeSeconds());
        // A request without a body signs an empty string in its place, and body bytes are read as
        // UTF-8.
        String body = request.body == null ? "" : new String(request.body.bytes(), StandardCharsets.UTF_8);
        // getPath leaves out host and query string. The same time string goes into both the digest
        // and the X-MRGS-Time header, so the two come from one clock reading.
        String sign = AppUtils.md5(request.url.getPath() + body + time + params.appKey);
        return chain.proceed(request
                .withHeader("X-MRGS-App-Id", params.appId)
                .withHeader("X-MRGS-Time", time)
                .withHeader("X-MRGS-Sign", sign));
    }
}
