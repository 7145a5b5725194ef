/*
 * Holds one outgoing HTTP request as an immutable value: url, method, optional body, a read-only
 * header map that keeps insertion order, and a retry flag. Requests are made through Builder,
 * which defaults the method to GET and refuses to build without a url. Later changes go through
 * withHeader or newBuilder, and each of these leaves the original request's fields and headers as
 * they were. The nested factories pass body creation on to the package's Bodies class.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;

/**
 * An HTTP request of the SDK's own transport: url, method, body, headers, and whether a failed
 * send may be tried again.
 */
public final class HttpRequest {
    @NonNull
    public final URL url;
    @NonNull
    public final Method method;
    @Nullable
    public final Body body;
    @NonNull
    public final Map<String, String> headers;
    /**
     * RetryInterceptor reads this flag; when it is false, a failed send is returned or thrown on
     * the first attempt.
     */
    public final boolean retryable;

    HttpRequest(URL url, Method method, Body body, Map<String, String> headers, boolean retryable) {
        this.url = url;
        this.method = method;
        this.body = body;
        // The headers are copied before they are wrapped, so later changes to the caller's map,
        // such as the Builder's, do not reach this request.
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        this.retryable = retryable;
    }

    /**
     * A copy of this request with one more header.
     */
    public HttpRequest withHeader(String name, String value) {
        // The copy keeps this request's read-only map unchanged, and put replaces any header of
        // the same name, so calling withHeader twice with one name keeps the last value.
        Map<String, String> h = new LinkedHashMap<>(headers);
        h.put(name, value);
        return new HttpRequest(url, method, body, h, retryable);
    }

    /**
     * Headers are copied into the builder's own map, so editing the builder does not alter this
     * request.
     */
    public Builder newBuilder() {
        Builder b = new Builder();
        b.url = url;
        b.method = method;
        b.body = body;
        b.headers.putAll(headers);
        b.retryable = retryable;
        return b;
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpRequest{" + method + " " + url + "}";
    }

    /**
     * A request body.
     */
    public abstract static class Body {
        @NonNull
        public abstract MediaType contentType();

        @NonNull
        public abstract byte[] bytes();
    }

    /**
     * build may be called more than once, and each result takes its own copy of the headers as
     * they are at that moment.
     */
    public static final class Builder {
        URL url;
        Method method = Method.GET;
        Body body;
        final Map<String, String> headers = new LinkedHashMap<>();
        public boolean retryable;

        /**
         * A malformed string fails here as IllegalArgumentException rather than later at build.
         */
        public Builder url(@NonNull String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("Invalid url: " + url, e);
            }
            return this;
        }

        public Builder url(@NonNull URL url) {
            this.url = url;
            return this;
        }

        /**
         * Method and body are set together, so passing a null body clears any body set before.
         */
        public Builder method(@NonNull Method method, @Nullable Body body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder retryable(boolean retryable) {
            this.retryable = retryable;
            return this;
        }

        /**
         * Only the url is required; the method falls back to GET and the body may stay null.
         */
        public HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new HttpRequest(url, method, body, headers, retryable);
        }
    }

    /**
     * Body factory under the names callers use.
     */
    public static final class BodyFactory {
        private BodyFactory() {
        }

        /**
         * Gives the same result as the nested Bodies class below, because both delegate to the
         * package-level factory.
         */
        public static ByteArrayBody create(MediaType type, String content) {
            return games.my.mrgs.internal.http.Bodies.create(type, content);
        }
    }

    public static final class Bodies {
        private Bodies() {
        }

        /**
         * The fully qualified name makes the call reach the package-level Bodies class and not
         * this nested class of the same simple name.
         */
        public static ByteArrayBody create(MediaType type, String content) {
            return games.my.mrgs.internal.http.Bodies.create(type, content);
        }
    }
}
