/*
 * Adds no behaviour: each constructor passes its arguments straight to media.util.BitReader.
 */
package media;

/** Byte array reader of the stream parsers (see media.util.BitReader for the reading methods). */
public class BitReader extends media.util.BitReader {

    public BitReader() {
        super();
    }

    public BitReader(int limit) {
        super(limit);
    }

    public BitReader(byte[] data) {
        super(data);
    }

    public BitReader(byte[] data, int limit) {
        super(data, limit);
    }
}
