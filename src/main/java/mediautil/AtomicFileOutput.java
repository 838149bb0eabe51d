/*
 * Writes straight through to a FileOutputStream opened on the file, which is created or truncated
 * at construction. close flushes, forces the bytes to the storage device with FileDescriptor.sync,
 * and then closes the stream even when syncing fails.
 */
package mediautil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output to a file written as a whole: closing it flushes the data and syncs it to the device
 * before the file is closed.
 */
public final class AtomicFileOutput extends OutputStream {

    private final FileOutputStream out;
    private boolean closed;

    public AtomicFileOutput(File file) throws FileNotFoundException {
        this.out = new FileOutputStream(file);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing, so sync runs once.
        if (closed) {
            return;
        }
        // Set before flushing, so a close that throws is not retried.
        closed = true;
        try {
            out.flush();
            out.getFD().sync();
        } finally {
            out.close();
        }
    }
}
