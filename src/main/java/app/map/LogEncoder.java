/*
 * Leaves data unchanged unless kind is 4, which turns it into the bytes of its Base64 text; null
 * input always comes back null.
 */
package app.map;

/** Encodes a log payload before it is stored: kind 4 is Base64 text, others leave it as is. */
public final class LogEncoder {
    public final int kind;

    public LogEncoder(int kind) {
        this.kind = kind;
    }

    public byte[] encode(byte[] data) {
        if (data == null || kind != 4) {
            return data;
        }
        return StringUtil.toBytes(Base64.encode(data));
    }
}
