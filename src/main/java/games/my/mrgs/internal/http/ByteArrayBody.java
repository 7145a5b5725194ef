/*
 * Holds a media type and a window into a byte array, given by offset and byteCount.
 */
package games.my.mrgs.internal.http;

import androidx.annotation.NonNull;

import java.util.Arrays;

import games.my.mrgs.internal.api.MediaType;

/**
 * A body that is a slice of a byte array.
 */
public final class ByteArrayBody extends HttpRequest.Body {
    @NonNull
    public final MediaType mediaType;
    @NonNull
    public final byte[] content;
    public final int offset;
    public final int byteCount;

    public ByteArrayBody(@NonNull MediaType mediaType, @NonNull byte[] content, int offset, int byteCount) {
        this.mediaType = mediaType;
        // The array is stored as passed, so later writes to it change what bytes returns.
        this.content = content;
        this.offset = offset;
        this.byteCount = byteCount;
    }

    @NonNull
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @NonNull
    @Override
    public byte[] bytes() {
        // Returns a new copy of the window on each call. Offset 2 and byteCount 3 give elements 2
        // to 4. A window running past the array's end is padded with zeros.
        return Arrays.copyOfRange(content, offset, offset + byteCount);
    }
}
