/*
 * Builds a ByteArrayBody that spans the full UTF-8 encoding of a string. For "ab" the body is two
 * bytes, offset 0 and byteCount 2.
 */
package games.my.mrgs.internal.http;

import java.nio.charset.StandardCharsets;

import games.my.mrgs.internal.api.MediaType;

/**
 * Makes request bodies.
 */
public class Bodies {
    Bodies() {
    }

    public static ByteArrayBody create(MediaType type, String content) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return new ByteArrayBody(type, bytes, 0, bytes.length);
    }
}
