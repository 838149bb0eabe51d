/*
 * Collects bytes and decodes them with the charset of the given TraceReader, dropping one trailing
 * carriage return (byte 13) from the text.
 */
package app.map;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetOutputStream extends ByteArrayOutputStream {
    public final TraceReader encoding;

    public CharsetOutputStream(TraceReader encoding, int size) {
        super(size);
        this.encoding = encoding;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // drop a trailing carriage return
        if (length > 0 && this.buf[length - 1] == 13) {
            --length;
        }

        try {
            return new String(this.buf, 0, length, this.encoding.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset's own name is expected to resolve, so this exception is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
