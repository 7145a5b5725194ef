/*
 * Adds Accept, User-Agent and SDK-version headers to each request, plus a Content-Type taken from
 * the body when there is one, and then passes it down the chain.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import games.my.mrgs.MRGService;

/**
 * Adds the SDK's common headers.
 */
public final class HeaderInterceptor implements Interceptor {
    public HeaderInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The version header joins VERSION and BUILD with a colon: 5.0 and 123 give 5.0:123.
        HttpRequest request = chain.request
                .withHeader("Accept", "application/json")
                .withHeader("User-Agent", "MRGService/" + MRGService.VERSION + " Android")
                .withHeader("X-MRGS-Version", MRGService.VERSION + ":" + MRGService.BUILD);
        if (request.body != null) {
            // The header uses the media type's header value, such as application/json;
            // charset=utf-8, not the enum name.
            request = request.withHeader("Content-Type", request.body.contentType().value);
        }
        return chain.proceed(request);
    }
}
