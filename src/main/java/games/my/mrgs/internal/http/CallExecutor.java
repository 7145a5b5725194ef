/*
 * Runs a request through the client's interceptor chain and repackages the result as a
 * TransferResponse.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Sends one request with a client and returns the code and body.
 */
public final class CallExecutor {
    @NonNull
    public final HttpClient client;
    @NonNull
    public final HttpRequest request;

    public CallExecutor(@NonNull HttpClient client, @NonNull HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    @NonNull
    public TransferResponse execute() throws IOException {
        Response response = client.newCall(request).execute();
        // The same body string fills two constructor arguments. Non-2xx codes come back here as
        // values; only transport failures throw IOException.
        return new TransferResponse(response.code, response.message, response.body, response.body);
    }
}
