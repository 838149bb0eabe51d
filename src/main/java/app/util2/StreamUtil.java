/*
 * Collects every remaining byte of a stream into one array, reading 4096-byte chunks until end of
 * stream.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream reading.
 */
public final class StreamUtil {

    private StreamUtil() {
    }

    /** Everything left in in, up to its end. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 only at end of stream, and only the n bytes that read filled are copied
        // from each chunk.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
