package games.my.mrgs.internal.http;

import androidx.annotation.Nullable;

/**
 * What the transport keeps of a response: the code, the body, and the body as received.
 */
public final class TransferResponse {
    public final int code;
    @Nullable
    public final String message;
    @Nullable
    public final String body;
    @Nullable
    public final String rawBody;

    public TransferResponse(int code, @Nullable String message, @Nullable String body, @Nullable String rawBody) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.rawBody = rawBody;
    }
}
