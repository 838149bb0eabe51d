/*
 * Looks up field offsets in a FlatBuffers table stored in a ByteBuffer; a nonzero result counts
 * from the table start a.
 */
package p0;

import java.nio.ByteBuffer;

/**
 * A table in a flat buffer: a is its position in the buffer d; a(field) gives the offset of a
 * field from the table's vtable, 0 when the table does not have it.
 */
public final class FlatBufferTable {
    public int a;
    public Object d;

    public FlatBufferTable(ByteBuffer buffer, int position) {
        this.d = buffer;
        this.a = position;
    }

    public int a(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) d;
        if (bb.limit() < a + 4) {
            return 0;
        }
        // The table begins with a signed int giving the distance back to its vtable: for example,
        // a = 100 holding 12 puts the vtable at 88.
        int vtable = a - bb.getInt(a);
        if (vtable < 0 || vtable + 2 > bb.limit()) {
            return 0;
        }
        // The vtable's first short is its own size in bytes; slots at or past it are absent and
        // read as 0.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
