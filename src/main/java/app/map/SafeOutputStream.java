/*
 * status.failed is only ever set to true here and is never cleared, so one failure stays visible
 * even after later calls succeed.
 */
package app.map;

import db.ErrorState;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

/** Output stream that records I/O failures in {@link ErrorState} instead of throwing them. */
public final class SafeOutputStream extends FilterOutputStream {
    public final ErrorState status;

    public SafeOutputStream(ErrorState status, FileOutputStream out) {
        super(out);
        this.status = status;
    }

    /**
     * Closes the underlying stream directly, without the flush that FilterOutputStream.close does
     * first.
     */
    @Override public void close() {
        try {
            out.close();
        } catch (IOException e) {
            status.failed = true;
        }
    }
    @Override public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            status.failed = true;
        }
    }
    @Override
    public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            status.failed = true;
        }
    }
    /**
     * Passes the whole range in one call instead of FilterOutputStream's byte-by-byte loop.
     */
    @Override public void write(byte[] buffer, int offset, int count) {
        try {
            out.write(buffer, offset, count);
        } catch (IOException e) {
            status.failed = true;
        }
    }
}
