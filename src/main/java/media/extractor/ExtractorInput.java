/*
 * Wraps a DataReader so a parser can read, skip and look ahead without losing bytes. Peeked bytes
 * sit in peekBuffer from index 0 to peekLength; every read or skip takes them from there first and
 * only then goes upstream. Any consumption drops the consumed bytes and rewinds peekPosition to 0.
 * readFromUpstream is the one path to the DataReader: it checks for thread interruption and turns
 * an early end into -1 or EOFException. position moves only through commitBytesRead, so peeking
 * never changes it.
 */
package media.extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import com.google.android.exoplayer2.upstream.DataReader;

/**
 * Input of an extractor: reads, skips and peeks bytes of a stream from a DataReader. position is
 * the absolute position of the next byte read; peekPosition is how far ahead of it peeking has
 * got (set it to 0 to peek from position again). length is -1 when unknown.
 */
public class ExtractorInput {

    /**
     * Free room added when the peek buffer grows; also its starting size.
     */
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 64 * 1024;
    /**
     * Growth adds at most this beyond what is needed unless the 64 KiB floor asks for more, and
     * after consuming, a buffer with more free room than this is shrunk.
     */
    private static final int PEEK_MAX_FREE_SPACE = 512 * 1024;
    private static final int SCRATCH_SPACE_SIZE = 4096;

    public final DataReader dataReader;
    public final long length;
    public long position;
    public int peekPosition;

    /**
     * Index 0 always holds the byte at position; bytes up to peekLength have been peeked but not
     * yet consumed.
     */
    private byte[] peekBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
    private int peekLength;
    /**
     * Skipped upstream bytes land here and are thrown away, so one upstream read during a skip
     * covers at most 4096 bytes.
     */
    private final byte[] scratchSpace = new byte[SCRATCH_SPACE_SIZE];

    public ExtractorInput(DataReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.length = length;
    }

    /** Reads up to length bytes; returns -1 at the end of the input. */
    public int read(byte[] target, int offset, int length) throws IOException {
        // Upstream is asked only when nothing is buffered, so a call returns either buffered bytes
        // or one upstream read, never both, and may return fewer than length.
        int bytesRead = readFromPeekBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(target, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // readFromUpstream returns -1 only when allowEndOfInput is set and nothing was read yet;
        // an end after some bytes throws EOFException instead.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        // false means the input ended before the first byte; position is then left as it was.
        return bytesRead != -1;
    }

    /** Skips up to length bytes; returns -1 at the end of the input. */
    public int skip(int length) throws IOException {
        int bytesSkipped = skipFromPeekBuffer(length);
        if (bytesSkipped == 0) {
            // Reads at most one scratch buffer's worth from upstream, so a skip may cover fewer
            // bytes than asked.
            bytesSkipped = readFromUpstream(scratchSpace, 0, Math.min(length, scratchSpace.length), 0, true);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length && bytesSkipped != -1) {
            // The negative offset cancels bytesAlreadyRead inside readFromUpstream, so every chunk
            // is written at scratchSpace[0]. E.g. length 10000 after 4096 skipped: minLength 8192,
            // write offset -4096 + 4096 = 0, at most 4096 bytes.
            int minLength = Math.min(length, bytesSkipped + scratchSpace.length);
            bytesSkipped = readFromUpstream(scratchSpace, -bytesSkipped, minLength, bytesSkipped, allowEndOfInput);
        }
        commitBytesRead(bytesSkipped);
        return bytesSkipped != -1;
    }

    /** Skips exactly length bytes, throwing EOFException if the input ends first. */
    public void skipFully(int length) throws IOException {
        skipFully(length, false);
    }

    /**
     * Peeks length bytes from peekPosition into target and advances peekPosition. Returns false
     * only when allowEndOfInput is set and the input ended before the first byte.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        // When this returns false nothing is copied and peekPosition is unchanged.
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // The copied bytes are the length bytes just passed over, ending at the new peekPosition.
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        ensureSpaceForPeek(length);
        // Bytes already buffered beyond peekPosition, from an earlier peek that was rewound, count
        // toward the request, so peeking them again does not touch upstream.
        int bytesPeeked = peekLength - peekPosition;
        while (bytesPeeked < length) {
            // Writes at peekPosition + bytesPeeked, directly after the bytes already buffered.
            bytesPeeked = readFromUpstream(peekBuffer, peekPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            // The buffer now holds valid bytes up to the end of this read.
            peekLength = peekPosition + bytesPeeked;
        }
        peekPosition += length;
        return true;
    }

    private void ensureSpaceForPeek(int length) {
        int requiredLength = peekPosition + length;
        if (requiredLength > peekBuffer.length) {
            // E.g. a 65536-byte buffer with peekPosition 60000 and length 10000 needs 70000;
            // min(131072, 594288) is 131072, and max(135536, 131072) gives a new size of 135536.
            int newPeekCapacity = Math.max(requiredLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE,
                    Math.min(peekBuffer.length * 2, requiredLength + PEEK_MAX_FREE_SPACE));
            peekBuffer = Arrays.copyOf(peekBuffer, newPeekCapacity);
        }
    }

    private int skipFromPeekBuffer(int length) {
        // Skipping drops peeked bytes from the front whatever peekPosition is.
        int bytesSkipped = Math.min(peekLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        // Returning 0 without touching the buffer sends the caller upstream.
        if (peekLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(peekLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, peekBytes);
        updatePeekBuffer(peekBytes);
        return peekBytes;
    }

    /** Drops bytesConsumed bytes from the front of the peek buffer. */
    private void updatePeekBuffer(int bytesConsumed) {
        peekLength -= bytesConsumed;
        // Any consumption rewinds peeking to the new front of the buffer.
        peekPosition = 0;
        byte[] newPeekBuffer = peekBuffer;
        // Shrinks only when more than 512 KiB would be free; e.g. a 1 MiB buffer with 100 bytes
        // left becomes 100 + 65536 bytes long. Otherwise the remaining bytes slide down in place.
        if (peekLength < peekBuffer.length - PEEK_MAX_FREE_SPACE) {
            newPeekBuffer = new byte[peekLength + PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
        }
        System.arraycopy(peekBuffer, bytesConsumed, newPeekBuffer, 0, peekLength);
        peekBuffer = newPeekBuffer;
    }

    /**
     * Reads from the DataReader into target[offset + bytesAlreadyRead ...] until length is
     * reached or a read returns. Returns the new count, or -1 at the end of the input.
     */
    private int readFromUpstream(byte[] target, int offset, int length, int bytesAlreadyRead,
            boolean allowEndOfInput) throws IOException {
        // Thread.interrupted clears the flag while checking it, so an interrupted loading thread
        // stops here with InterruptedIOException.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int bytesRead = dataReader.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            // An end of input before any byte is an allowed result only when the caller permits
            // it; every other early end is an error.
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }

    private void commitBytesRead(int bytesRead) {
        // -1 is passed through without moving position.
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }
}
