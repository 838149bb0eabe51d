/*
 * Decodes EBML variable-length integers from an ExtractorInput into a long. It reads the first
 * byte to learn the length, then reads the remaining bytes into one fixed 8-byte scratch buffer,
 * so an instance can be reused across calls but not shared between threads.
 */
package mkv;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads the EBML variable-length integers of Matroska: the number of leading zero bits of the
 * first byte gives the count of bytes that follow. lastLength is the byte length last read.
 */
public final class VarintDecoder {
    /**
     * Bit i marks length i + 1: the highest set bit of the first byte gives the total byte count,
     * up to 8.
     */
    private static final long[] VARINT_LENGTH_MASKS =
            new long[]{0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    private final byte[] scratch = new byte[8];
    public int lastLength;

    /**
     * Reads one varint. Returns -1 when allowEndOfInput is set and the input ends first, and -2
     * when the length is larger than maximumAllowedLength.
     */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput,
            boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int firstByte = scratch[0] & 0xFF;
        int length = parseUnsignedVarintLength(firstByte);
        if (length == -1) {
            throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
        }
        if (length > maximumAllowedLength) {
            // lastLength is still set, so the caller can skip the over-long element; only the
            // first byte has been consumed.
            lastLength = length;
            return -2;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        lastLength = length;
        long value = scratch[0] & 0xFFL;
        if (removeLengthMask) {
            // Clears the marker bit: for example, 0x81 (length 1) gives 1, and 0x40 0x02 (length
            // 2) gives 0x0002 = 2.
            value &= ~VARINT_LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFFL);
        }
        return value;
    }

    /** The length of a varint from its first byte, or -1 when the byte has no marker bit. */
    public static int parseUnsignedVarintLength(int firstByte) {
        // Gives length 1 for 1xxxxxxx, 2 for 01xxxxxx, and so on up to 8 for 00000001; a zero byte
        // has no marker bit and gets -1.
        for (int i = 0; i < VARINT_LENGTH_MASKS.length; i++) {
            if ((VARINT_LENGTH_MASKS[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }
}
