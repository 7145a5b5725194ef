package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Tries a retryable request up to MAX_ATTEMPTS times while it fails with an I/O error or a server
 * error (5xx), waiting a little longer before each new attempt.
 */
public final class RetryInterceptor implements Interceptor {
    public static final int MAX_ATTEMPTS = 3;
    public static long delayMillis = 1000L;

    public RetryInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        HttpRequest request = chain.request;
        int attempt = 0;
        while (true) {
            attempt++;
            boolean last = !request.retryable || attempt >= MAX_ATTEMPTS;
            try {
                Response response = chain.proceed(request);
                if (response.code < 500 || last) {
                    return response;
                }
            } catch (IOException e) {
                if (last) {
                    throw e;
                }
            }
            try {
                Thread.sleep(delayMillis * attempt);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted while waiting to retry", e);
            }
        }
    }
}
