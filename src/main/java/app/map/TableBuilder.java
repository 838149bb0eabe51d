/*
 * Serializes tables of numbered fields into one growing little-endian buffer. For each table the
 * caller runs startTable, then any add methods, then endTable. The staged values and presence
 * flags are shared between these calls and cleared by endTable, so each table needs a fresh
 * startTable. Every add widens its value to a long, so every field is written in the same 9-byte
 * form. toByteArray copies what has been written without moving the write position.
 */
package app.map;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes tables of numbered fields into one little-endian byte buffer. A table is started with its
 * field count, fields are added by slot, and endTable writes the table (field count, then for
 * each slot a presence byte and its value as 8 bytes) and returns its offset.
 */
public final class TableBuilder {
    /**
     * Starts at 256 bytes and is replaced by a larger buffer in endTable when a table doesn't fit;
     * its position always marks the end of the written data.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    /**
     * Staged values of the open table, indexed by slot; null between endTable and the next
     * startTable.
     */
    private long[] values;
    /**
     * Parallel to values: whether each slot was set, so an unset slot and a slot set to 0 are
     * written differently.
     */
    private boolean[] present;

    /**
     * Opens a table with slots 0 to fieldCount - 1, discarding anything staged for a table that
     * was never ended.
     */
    public void startTable(int fieldCount) {
        values = new long[fieldCount];
        present = new boolean[fieldCount];
    }

    /**
     * Shared by all add methods: it rejects a slot outside the open table, and any add made while
     * no table is open. Setting a slot twice keeps the last value.
     */
    private void set(int slot, long value) {
        if (values == null || slot < 0 || slot >= values.length) {
            throw new IllegalStateException("no table slot " + slot);
        }
        values[slot] = value;
        present[slot] = true;
    }

    public void addLong(int slot, long value) {
        set(slot, value);
    }

    /**
     * The int is sign-extended to a long, so -1 is stored as eight 0xFF bytes.
     */
    public void addInt(int slot, int value) {
        set(slot, value);
    }

    /**
     * The byte is sign-extended, not masked, so (byte) 0xFF is stored as -1.
     */
    public void addByte(int slot, byte value) {
        set(slot, value);
    }

    /** Adds a short; the value comes first here, then its slot. */
    public void addShort(short value, int slot) {
        set(slot, value);
    }

    /** Adds the offset of another table. */
    public void addOffset(int slot, int offset) {
        set(slot, offset);
    }

    /**
     * Writes the open table at the current position and returns that position, which another table
     * can store through addOffset. It must follow startTable.
     */
    public int endTable() {
        int count = values.length;
        // 4 bytes for the count plus 9 per slot (1 presence byte and 8 value bytes); 3 slots need
        // 4 + 27 = 31 bytes.
        int needed = 4 + count * 9;
        if (buffer.remaining() < needed) {
            // Grows to twice the capacity, or more when one table is larger than that: at position
            // 250 in a 256-byte buffer with 31 bytes needed, max(512, 281) gives 512.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + needed))
                    .order(ByteOrder.LITTLE_ENDIAN);
            // flip limits the old buffer to the written bytes so put copies exactly those, which
            // leaves bigger's position where the old one was and keeps earlier offsets valid.
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        int offset = buffer.position();
        buffer.putInt(count);
        for (int i = 0; i < count; i++) {
            buffer.put((byte) (present[i] ? 1 : 0));
            buffer.putLong(values[i]);
        }
        // Closing the table makes a later add throw until startTable is called again.
        values = null;
        present = null;
        return offset;
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        byte[] out = new byte[buffer.position()];
        // Works on a duplicate, so flipping it leaves the builder's position and limit alone and
        // more tables can still be appended.
        ByteBuffer copy = buffer.duplicate();
        copy.flip();
        copy.get(out);
        return out;
    }
}
