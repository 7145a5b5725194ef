/*
 * Wraps an OkHttpClient together with a list of interceptors copied at construction. newCall
 * returns a Call whose execute starts a StepChain at index zero. Each proceed hands the request to
 * the interceptor at its index, along with a chain one step further on. Past the last interceptor,
 * send converts the request to okhttp, executes it and builds a Response. An interceptor may pass
 * on a different request, since proceed forwards whatever it is given.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import games.my.mrgs.internal.api.Method;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Runs requests through the interceptors, in the order they were added, and then over okhttp.
 */
public final class HttpClient {
    @NonNull
    public final OkHttpClient okHttpClient;
    @NonNull
    public final List<Interceptor> interceptors;

    public HttpClient(@NonNull HttpClientBuilder builder) {
        // Starting from a given client through newBuilder keeps that client's settings, including
        // its connection pool.
        OkHttpClient.Builder ok = builder.base != null ? builder.base.newBuilder() : new OkHttpClient.Builder();
        // Zero or negative timeouts leave the base client's or okhttp's default in place.
        if (builder.connectTimeout > 0) {
            ok.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (builder.readTimeout > 0) {
            ok.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        }
        this.okHttpClient = ok.build();
        // The list is copied, so interceptors added to the builder afterwards do not affect this
        // client.
        this.interceptors = new ArrayList<>(builder.interceptors);
    }

    @NonNull
    public Call newCall(@NonNull HttpRequest request) {
        return new Call(request);
    }

    /**
     * One execution of a request.
     */
    public final class Call {
        @NonNull
        public final HttpRequest request;

        Call(@NonNull HttpRequest request) {
            this.request = request;
        }

        @NonNull
        public Response execute() throws IOException {
            // Index 0 starts at the first interceptor; with no interceptors, proceed goes straight
            // to send.
            return new StepChain(0, request).proceed(request);
        }
    }

    private final class StepChain extends Interceptor.Chain {
        private final int index;

        StepChain(int index, HttpRequest request) {
            super(request);
            this.index = index;
        }

        @NonNull
        @Override
        public Response proceed(@NonNull HttpRequest request) throws IOException {
            // With two interceptors, step 0 calls the first with a step-1 chain, its proceed calls
            // the second with a step-2 chain, and step 2 sends. An interceptor that returns
            // without calling proceed ends the call with no network request.
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new StepChain(index + 1, request));
            }
            return send(request);
        }
    }

    @NonNull
    Response send(@NonNull HttpRequest request) throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(request.url);
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            b.header(h.getKey(), h.getValue());
        }
        // Only POST carries a body. A POST without one sends an empty body with no media type, and
        // a GET drops any body.
        if (request.method == Method.POST) {
            HttpRequest.Body body = request.body;
            RequestBody okBody = body == null
                    ? RequestBody.create(new byte[0], null)
                    : RequestBody.create(body.bytes(), okhttp3.MediaType.parse(body.contentType().value));
            b.post(okBody);
        } else {
            b.get();
        }
        // try-with-resources closes the okhttp response after its body has been read into a
        // string, which releases the connection.
        try (okhttp3.Response r = okHttpClient.newCall(b.build()).execute()) {
            Map<String, String> headers = new LinkedHashMap<>();
            // Each header name is taken once; for a repeated header, header(name) keeps only the
            // last value.
            for (String name : r.headers().names()) {
                headers.put(name, r.header(name));
            }
            // Non-2xx statuses become an ordinary Response; only transport failures throw
            // IOException.
            String text = r.body() != null ? r.body().string() : null;
            return new Response(request, r.code(), r.message(), text, headers);
        }
    }

    /**
     * Settings of a client: timeouts in milliseconds, interceptors, and an okhttp client to start
     * from.
     */
    public static final class HttpClientBuilder {
        @Nullable
        final OkHttpClient base;
        final List<Interceptor> interceptors = new ArrayList<>();
        /**
         * Both timeouts are in milliseconds, and left at zero they are not applied.
         */
        public long connectTimeout;
        public long readTimeout;

        public HttpClientBuilder() {
            this.base = null;
        }

        public HttpClientBuilder(@Nullable OkHttpClient base) {
            this.base = base;
        }

        public HttpClientBuilder addInterceptor(@NonNull Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }
    }
}
