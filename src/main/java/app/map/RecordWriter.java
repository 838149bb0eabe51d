/*
 * Static helpers that write fixed-layout tables through a TableBuilder. One writes 13 fields (a
 * long, ten ints and two bytes) and one writes 4 fields (two offsets, a short and a byte fixed at
 * 1). Each returns the result of endTable. All the declared constants are zero.
 */
package app.map;

import common.Token;

public abstract class RecordWriter {
    public static final int VALUE_A = 0;
    public static final int VALUE_B = 0;
    public static final int VALUE_C = 0;
    public static final int VALUE_D;
    public static final int VALUE_E = 0;
    public static final int VALUE_F = 0;
    public static final int VALUE_K = 0;
    public static final int VALUE_G = 0;
    public static final int VALUE_N = 0;
    public static final int VALUE_I = 0;
    public static final int VALUE_J = 0;
    public static final int VALUE_H = 0;
    public static final int VALUE_L = 0;
    public static final int VALUE_M = 0;

    static {
        VALUE_D = 0;
        new Token(1);
        new Token(2);
        new ThreadLocal<>();
    }

    public RecordWriter() {
    }

    public static int writeRecord(TableBuilder builder, byte slot0, int slot1, int slot2, byte slot3, int slot4, int slot5, int slot6, int slot7, long slot8, int slot9, int slot10, int slot11, int slot12) {
        // startTable is told the number of field slots, 13, and every add call passes its own slot
        // number with the value.
        builder.startTable(13);
        // Fields go in from widest to narrowest: the long in slot 8, then the ints, then the bytes
        // in slots 3 and 0.
        builder.addLong(8, slot8);
        builder.addInt(12, slot12);
        builder.addInt(11, slot11);
        builder.addInt(10, slot10);
        builder.addInt(9, slot9);
        builder.addInt(7, slot7);
        builder.addInt(6, slot6);
        builder.addInt(5, slot5);
        builder.addInt(4, slot4);
        builder.addInt(2, slot2);
        builder.addInt(1, slot1);
        builder.addByte(3, slot3);
        builder.addByte(0, slot0);
        return builder.endTable();
    }

    public static int writeSmallRecord(TableBuilder builder, int slot1, int slot2, short slot3) {
        builder.startTable(4);
        builder.addOffset(2, slot2);
        builder.addOffset(1, slot1);
        builder.addShort(slot3, 3);
        // Slot 0 is always written as 1 here, whatever the caller passes.
        builder.addByte(0, (byte) 1);
        return builder.endTable();
    }
}
