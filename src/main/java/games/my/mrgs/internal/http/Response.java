/*
 * Carries an HTTP response back through the interceptor chain together with the request that
 * produced it, so toString and callers can tell which url answered.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * An HTTP response: status code, body text and headers.
 */
public final class Response {
    public final int code;
    @Nullable
    public final String message;
    @Nullable
    public final String body;
    @NonNull
    public final Map<String, String> headers;
    @NonNull
    public final HttpRequest request;

    public Response(@NonNull HttpRequest request, int code, @Nullable String message, @Nullable String body, @Nullable Map<String, String> headers) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.body = body;
        // A null header map becomes an empty one, so readers never see null headers.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    /**
     * Only 2xx codes count, so a 3xx redirect or a 304 is reported as not successful.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @NonNull
    @Override
    public String toString() {
        return "Response{code=" + code + ", url=" + request.url + "}";
    }
}
