/*
 * Reads big-endian numbers from a byte array between position and limit, with parsers sharing and
 * moving the public fields directly. Only setPosition and skipBytes check position against limit;
 * the read methods index data directly and just advance position.
 */
package media.util;

/**
 * A byte array read from a position up to a limit, big-endian unless a method says otherwise.
 */
public class BitReader {

    public byte[] data;
    public int position;
    public int limit;

    public BitReader() {
        this.data = new byte[0];
    }

    public BitReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public BitReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Replaces the data with a new zeroed array of the given limit, read from the start. */
    public void reset(int limit) {
        // Keeps the current array when it is long enough, so its old bytes remain; only a larger
        // limit gets a new zeroed array.
        setData(limit, data.length < limit ? new byte[limit] : data);
    }

    /** Reads data from its start up to limit. */
    public void setData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // position may equal limit, meaning nothing is left to read.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        // & 0xFF undoes Java's sign extension of byte, so 0xFF reads as 255, not -1.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readInt() {
        // The top byte lands in the sign bit, so the result is negative when its high bit is set.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public long readUnsignedInt() {
        // Masking the widened int to 32 bits gives 0 to 4294967295; e.g. bytes FF FF FF FF give
        // 4294967295 instead of -1.
        return readInt() & 0xFFFFFFFFL;
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Eight bytes fill all 64 bits, so a first byte with its high bit set gives a negative
            // long; eight FF bytes give -1, which readSeekTable treats as its end marker.
            value = value << 8 | (data[position++] & 0xFFL);
        }
        return value;
    }

    /**
     * Reads a number written in the UTF-8 way: the count of leading one bits of the first byte
     * gives the length, each further byte holds six bits behind a 10 prefix. Used by frame
     * headers for the frame or sample number.
     */
    public long readEncodedLong() {
        int length = 0;
        // The first byte is read sign-extended, so the bit tests below look only at bits 7 down to
        // 0.
        long value = data[position];
        // find the high most 0 bit
        for (int j = 7; j >= 0; j--) {
            // E.g. 0xC3 (11000011): bits 7 and 6 are set and bit 5 is clear, so value becomes 3
            // and length 2; a following 0x81 then gives 3 << 6 | 1 = 193.
            if ((value & (1 << j)) == 0) {
                // A clear bit 6 under a set bit 7 is a 10 prefix, which cannot start a number, so
                // length stays 0; a clear bit 7 is a plain 0 to 127 byte kept as it is.
                if (j < 6) {
                    value &= (1 << j) - 1;
                    length = 7 - j;
                } else if (j == 7) {
                    length = 1;
                }
                break;
            }
        }
        // Reached for a first byte of 10xxxxxx or of 11111111.
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            // Continuation bytes are checked before position moves, so a failed read leaves
            // position at the first byte.
            int x = data[position + i];
            if ((x & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (x & 0x3F);
        }
        position += length;
        return value;
    }
}
