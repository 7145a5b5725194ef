package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Sees every request of an HttpClient on its way out, and its response on the way back.
 */
public interface Interceptor {
    @NonNull
    Response intercept(@NonNull Chain chain) throws IOException;

    /**
     * The request at this step and the rest of the chain.
     */
    abstract class Chain {
        @NonNull
        public final HttpRequest request;

        protected Chain(@NonNull HttpRequest request) {
            this.request = request;
        }

        @NonNull
        public HttpRequest getRequest() {
            return request;
        }

        @NonNull
        public abstract Response proceed(@NonNull HttpRequest request) throws IOException;
    }
}
