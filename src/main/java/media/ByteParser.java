/*
 * Adds to media.util.BitReader only skip, which is another name for skipBytes.
 */
package media;

/** Byte array reader of codec configuration records. */
public class ByteParser extends media.util.BitReader {

    public ByteParser(byte[] data) {
        super(data);
    }

    public ByteParser(byte[] data, int limit) {
        super(data, limit);
    }

    /** Skips count bytes. */
    public void skip(int count) {
        skipBytes(count);
    }
}
