/*
 * Checks BitReader's reading of numbers coded in UTF-8 form, with one to three bytes read here,
 * and that bad leading or continuation bytes and out-of-range positions are refused.
 */
package media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The UTF-8 style frame numbers of frame headers, and the read bounds. */
public class BitReaderTest {

    private static BitReader reader(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so values from 0x80 to 0xFF are stored as negative
            // bytes, as in a real stream.
            data[i] = (byte) bytes[i];
        }
        return new BitReader(data);
    }

    @Test
    public void readsEncodedNumbers() {
        // 7F is one byte. C2 A9 is two bytes giving 0xA9. E2 82 AC is three bytes giving 0x20AC.
        // Six bytes are used in all, and 05 is left.
        BitReader reader = reader(0x7F, 0xC2, 0xA9, 0xE2, 0x82, 0xAC, 0x05);
        assertEquals(0x7F, reader.readEncodedLong());
        assertEquals(0xA9, reader.readEncodedLong());
        assertEquals(0x20AC, reader.readEncodedLong());
        assertEquals(6, reader.position);
        assertEquals(5, reader.readUnsignedByte());
    }

    @Test
    public void rejectsBadEncodingAndPositions() {
        try {
            reader(0x80).readEncodedLong();
            fail("continuation byte first");
        } catch (NumberFormatException expected) {
        }
        // 0x41 is not of the form 10xxxxxx, so it cannot continue the two-byte number that 0xC2
        // begins.
        BitReader badContinuation = reader(0xC2, 0x41);
        try {
            badContinuation.readEncodedLong();
            fail("bad continuation byte");
        } catch (NumberFormatException expected) {
        }
        // A failed read leaves the position where it started.
        assertEquals(0, badContinuation.position);
        try {
            // Position 3 lies past this two-byte array, and skipping −1 from 0 lies before its
            // start.
            badContinuation.setPosition(3);
            fail("position past limit");
        } catch (IllegalArgumentException expected) {
        }
        try {
            badContinuation.skipBytes(-1);
            fail("position before start");
        } catch (IllegalArgumentException expected) {
        }
    }
}
