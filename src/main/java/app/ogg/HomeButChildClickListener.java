/*
 * Locates and parses Ogg page headers from an ExtractorInput by peeking: skipToNextPage moves
 * forward one byte at a time to the next capture pattern, and readHeader peeks the fixed header
 * and the segment table into the public fields. Both peek into one 255-byte scratch array. The
 * private readers decode the pattern big-endian and the header fields little-endian. readHeader
 * resets every field first, so one instance can be reused from page to page.
 */
package app.ogg;

import java.io.EOFException;
import java.io.IOException;

import media.extractor.ExtractorInput;

/**
 * Header of one Ogg page. Pages start with the capture pattern "OggS"; the 27-byte header is
 * followed by a segment table whose lacing values add up to the body size.
 */
public final class HomeButChildClickListener {

    public static final int EMPTY_PAGE_HEADER_SIZE = 27;
    /**
     * Largest page: 27 header bytes, up to 255 lacing values and up to 255 segments of 255 bytes,
     * 65307 bytes in all.
     */
    public static final int MAX_PAGE_SIZE = 27 + 255 + 255 * 255;
    private static final int CAPTURE_PATTERN = 0x4f676753; // OggS

    public int revision;
    public int type;
    public long granulePosition;
    public long streamSerialNumber;
    public long sequenceNumber;
    public long checksum;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * Lacing values of the current page; only the first segmentCount entries are valid.
     */
    public final int[] laces = new int[255];

    /**
     * Holds the last peek; 255 bytes fit both the 27-byte header and the largest segment table.
     */
    private final byte[] scratch = new byte[255];

    /**
     * Zeroes the parsed fields; laces is left as is because segmentCount bounds its use.
     */
    public void reset() {
        revision = 0;
        type = 0;
        granulePosition = 0;
        streamSerialNumber = 0;
        sequenceNumber = 0;
        checksum = 0;
        segmentCount = 0;
        headerSize = 0;
        bodySize = 0;
    }

    /**
     * Advances the input to the next "OggS" pattern, not reading past limit (-1 for none). Returns
     * false if none is found before the limit or the end of input.
     */
    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        // The input must be at a page start or a search begins from the current position.
        input.peekPosition = 0;
        // Stops once fewer than 4 bytes remain before limit, so the pattern is never matched
        // across the limit.
        while ((limit == -1 || input.position + 4 < limit)
                && peekQuietly(input, 4, true)) {
            // peekPosition is set back to 0 so each 4-byte peek is taken at the current position
            // and not after the previous peek.
            input.peekPosition = 0;
            // The pattern is compared as a big-endian int, so the bytes must read "OggS" in order.
            if (readInt(0) == CAPTURE_PATTERN) {
                return true;
            }
            // Moves one byte forward, so every offset is tried once.
            input.skipFully(1);
        }
        // Moves up to the limit or to the end of the input, one byte at a time.
        while ((limit == -1 || input.position < limit) && input.skip(1) != -1) {
        }
        // Reaching this point leaves the input at limit or at its end.
        return false;
    }

    /**
     * Peeks the page header at the current position into the fields. With quiet set, a truncated
     * or invalid header gives false instead of an exception.
     */
    public boolean readHeader(ExtractorInput input, boolean quiet) throws IOException {
        // Clears the fields first so bodySize sums only this page's laces.
        reset();
        input.peekPosition = 0;
        if (!peekQuietly(input, EMPTY_PAGE_HEADER_SIZE, quiet)
                || readInt(0) != CAPTURE_PATTERN) {
            input.peekPosition = 0;
            if (quiet) {
                return false;
            }
            throw new EOFException("Ogg page header not found");
        }
        // Header layout after the pattern: byte 4 revision, 5 type, 6 to 13 granule position, 14
        // to 17 serial number, 18 to 21 sequence number, 22 to 25 checksum, 26 segment count.
        revision = scratch[4] & 0xFF;
        if (revision != 0) {
            if (quiet) {
                return false;
            }
            throw new IOException("unsupported bit stream revision");
        }
        type = scratch[5] & 0xFF;
        granulePosition = readLittleEndianLong(6);
        streamSerialNumber = readLittleEndianUnsignedInt(14);
        sequenceNumber = readLittleEndianUnsignedInt(18);
        checksum = readLittleEndianUnsignedInt(22);
        segmentCount = scratch[26] & 0xFF;
        // Example: 3 segments give a 30-byte header, and laces 255, 255 and 10 then give a
        // bodySize of 520.
        headerSize = EMPTY_PAGE_HEADER_SIZE + segmentCount;

        // This second peek reuses scratch from index 0, which is fine because the fixed header has
        // already been decoded into the fields.
        if (!peekQuietly(input, segmentCount, quiet)) {
            input.peekPosition = 0;
            return false;
        }
        for (int i = 0; i < segmentCount; i++) {
            laces[i] = scratch[i] & 0xFF;
            bodySize += laces[i];
        }
        return true;
    }

    /** Peeks length bytes into scratch; when quiet, input that ends part way also gives false. */
    private boolean peekQuietly(ExtractorInput input, int length, boolean quiet) throws IOException {
        try {
            return input.peekFully(scratch, 0, length, quiet);
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
    }

    private int readInt(int offset) {
        // Big-endian: the first byte is the most significant.
        return (scratch[offset] & 0xFF) << 24 | (scratch[offset + 1] & 0xFF) << 16
                | (scratch[offset + 2] & 0xFF) << 8 | (scratch[offset + 3] & 0xFF);
    }

    private long readLittleEndianUnsignedInt(int offset) {
        // Masks with 0xFFL so a byte above 127 is not sign-extended; the result ranges from 0 to
        // 2^32 - 1.
        return (scratch[offset] & 0xFFL) | (scratch[offset + 1] & 0xFFL) << 8
                | (scratch[offset + 2] & 0xFFL) << 16 | (scratch[offset + 3] & 0xFFL) << 24;
    }

    private long readLittleEndianLong(int offset) {
        // The low word comes first in the stream, and the high word is shifted up 32 bits.
        return readLittleEndianUnsignedInt(offset) | readLittleEndianUnsignedInt(offset + 4) << 32;
    }
}
