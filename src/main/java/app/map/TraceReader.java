/*
 * Splits a byte stream into text lines using an 8 KB buffer whose unread window is buf[pos, end).
 * A line that ends inside the window is decoded directly. A line running past it is copied into a
 * CharsetOutputStream while the buffer is refilled, until a newline appears. Reading and closing
 * both lock on the stream, so callers sharing one reader each get whole lines.
 */
package app.map;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines of a text file in the given charset. A line ends with "\n" (a "\r" before it is
 * dropped); readLine throws EOFException when no further line is there.
 */
public final class TraceReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    private final byte[] buf = new byte[8192];
    /**
     * Start of the unread bytes; end is one past the last one, and pos >= end means the buffer
     * must be refilled.
     */
    private int pos;
    private int end;

    public TraceReader(InputStream in, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        this.in = in;
        this.charset = charset;
    }

    /**
     * Returns the next line without its terminator. Input that ends before a "\n" throws
     * EOFException instead of returning the partial line.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (pos >= end) {
                fillBuf();
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // Drops one "\r" right before the "\n": for "ab\r\ncd\n" the first line is
                    // "ab" and pos moves to 4.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // The line continues past the buffer: collect it in a byte stream.
            CharsetOutputStream out = new CharsetOutputStream(this, end - pos + 80);
            while (true) {
                out.write(buf, pos, end - pos);
                // Marks the buffer as used up before refilling. If fillBuf throws, pos >= end
                // still holds, so the next call refills instead of rereading bytes already copied.
                end = -1;
                fillBuf();
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads up to one buffer of bytes and resets the window to [0, result); end of stream throws
     * EOFException.
     */
    private void fillBuf() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            in.close();
        }
    }
}
