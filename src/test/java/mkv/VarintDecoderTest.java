/*
 * Checks VarintDecoder on EBML variable-length integers. The count of leading zero bits in the
 * first byte gives the length. The length marker is removed for sizes and kept for element ids. An
 * over-long value gives −2, and a missing marker or a cut-off input throws.
 */
package mkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

import org.junit.Test;

/** EBML variable-length integers: sizes, element ids and the bad-input cases. */
public class VarintDecoderTest {

    /**
     * Hands out one byte per read and −1 at the end, with the total length unknown, so every
     * varint byte is read by a separate call.
     */
    private static ExtractorInput input(int... bytes) {
        int[] at = {0};
        return new DefaultExtractorInput((buffer, offset, length) -> {
            if (at[0] >= bytes.length) {
                return -1;
            }
            buffer[offset] = (byte) bytes[at[0]++];
            return 1;
        }, 0, -1);
    }

    @Test
    public void readsSizesAndIds() throws IOException {
        VarintDecoder decoder = new VarintDecoder();
        ExtractorInput in = input(0x81, 0x40, 0x02, 0x40, 0x02, 0x1A, 0x45, 0xDF, 0xA3,
                0x01, 0, 0, 0, 0, 0, 0x01, 0x05);
        // 0x81 has its marker in the top bit, so it is one byte long, and removing the marker
        // leaves 1.
        assertEquals(1, decoder.readUnsignedVarint(in, false, true, 8));
        assertEquals(1, decoder.lastLength);
        // 0x40 marks a two-byte value, and 40 02 without the marker is 2. Kept whole, the same
        // bytes read 0x4002.
        assertEquals(2, decoder.readUnsignedVarint(in, false, true, 8));
        assertEquals(2, decoder.lastLength);
        assertEquals(0x4002, decoder.readUnsignedVarint(in, false, false, 8));
        // element ids keep their length marker
        assertEquals(0x1A45DFA3L, decoder.readUnsignedVarint(in, false, false, 4));
        assertEquals(4, decoder.lastLength);
        // 0x01 marks eight bytes, 01 00 00 00 00 00 01 05, and without the marker they give
        // 0x0105.
        assertEquals(0x0105, decoder.readUnsignedVarint(in, false, true, 8));
        assertEquals(8, decoder.lastLength);
        // The input is now used up and end of input is allowed, so the result is −1 rather than an
        // EOFException.
        assertEquals(-1, decoder.readUnsignedVarint(in, true, true, 8));
        assertEquals(8, VarintDecoder.parseUnsignedVarintLength(0x01));
        assertEquals(-1, VarintDecoder.parseUnsignedVarintLength(0x00));
    }

    @Test
    public void rejectsBadVarints() throws IOException {
        VarintDecoder decoder = new VarintDecoder();
        // 0x10 marks four bytes, more than the maximum of 2, so −2 is returned while lastLength
        // still records 4.
        assertEquals(-2, decoder.readUnsignedVarint(input(0x10, 1, 2, 3), false, true, 2));
        assertEquals(4, decoder.lastLength);
        try {
            decoder.readUnsignedVarint(input(0x00, 1), false, true, 8);
            fail("no length marker");
        } catch (ParserException expected) {
        }
        try {
            // 0x40 needs a second byte. Running out partway through a varint throws even when end
            // of input is allowed.
            decoder.readUnsignedVarint(input(0x40), true, true, 8);
            fail("cut-off varint");
        } catch (EOFException expected) {
        }
        try {
            decoder.readUnsignedVarint(input(), false, true, 8);
            fail("end of input not allowed");
        } catch (EOFException expected) {
        }
    }
}
