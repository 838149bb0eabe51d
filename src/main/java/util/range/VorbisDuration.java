/*
 * Maps a frame header's block size key to a sample count; only keys 6 and 7 read from data, so the
 * other keys leave it untouched.
 */
package util.range;

import media.util.BitReader;

/**
 * Block sizes of FLAC frames (carried in Ogg), from the four-bit block size key of a frame
 * header.
 */
public final class VorbisDuration {

    private VorbisDuration() {}

    /**
     * Returns the number of samples of a frame for the given key: 1 is 192, 2-5 are 576 times a
     * power of two, 6 and 7 read the size minus one from the header as 8 or 16 bits, 8-15 are 256
     * times a power of two; other keys give -1.
     */
    public static int readBlockSize(int blockSizeKey, BitReader data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Key 4 gives 576 << 2 = 2304.
                return 576 << (blockSizeKey - 2);
            case 6:
                // The header stores the size minus one, so a read byte of 255 gives 256.
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Key 12 gives 256 << 4 = 4096; key 15, the largest, gives 32768.
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }
}
