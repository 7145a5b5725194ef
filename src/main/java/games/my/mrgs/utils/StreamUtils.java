/*
 * Drains an input stream into memory as bytes or UTF-8 text, closing it in every case. It also
 * closes any Closeable while dropping its IOException. FileUtils uses both helpers.
 */
package games.my.mrgs.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers; readers close the stream they are given.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1; for example, a 20,000-byte stream may
            // arrive as 8192, 8192 and 3616 bytes.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // An IOException from read still propagates, but the stream is closed first and any
            // close error is dropped.
            closeQuietly(in);
        }
    }

    public static String readString(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    public static String readToString(InputStream in) throws IOException {
        return readString(in);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
