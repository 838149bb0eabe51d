/*
 * Closes every non-null stream in an array, acting as a single Closeable.
 */
package app.map;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Helper for closing an array of InputStreams.
 */
public final class StreamArrayCloser implements Closeable {

    public final InputStream[] streams;

    public StreamArrayCloser(InputStream[] streams) {
        this.streams = streams;
    }

    @Override
    public final void close() {
        InputStream[] array = streams;
        int length = array.length;
        for (int i = 0; i < length; i++) {
            InputStream is = array[i];
            // Null slots are skipped.
            if (is != null) {
                try {
                    is.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                    // checked exceptions from close() are ignored
                }
            }
        }
    }
}
