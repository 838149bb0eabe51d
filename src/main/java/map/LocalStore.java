/*
 * Holds a single shared instance. saveRecords merges records into an insertion-ordered map keyed
 * by their ids. toShort writes a clamped length into a two-byte buffer.
 */
package map;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * In-memory store of the location data records, keyed by their ids; data holds the header of the
 * last save (the saved length as a short).
 */
public final class LocalStore {
    private static final LocalStore INSTANCE = new LocalStore();

    public static LocalStore getInstance() {
        return INSTANCE;
    }

    public final ByteBuffer data = ByteBuffer.allocate(2);
    public final LinkedHashMap<String, SyncRecord> records = new LinkedHashMap<>();

    /** Writes the saved length into data, limited to the short range, and returns it. */
    public static short toShort(ByteBuffer data, long length) {
        // Clamping before the cast makes an out-of-range length take the nearest end instead of
        // wrapping. For example, 40000 gives 32767 and -40000 gives -32768.
        short value = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, length));
        synchronized (data) {
            data.putShort(0, value);
        }
        return value;
    }

    /** Keeps the records, a newer record replacing the one with the same ids. */
    public synchronized void saveRecords(ArrayList records) {
        for (Object o : records) {
            SyncRecord record = (SyncRecord) o;
            // The key joins the two ids with "#", so ids 5 and 7 give "5#7". A repeated key keeps
            // its first position in the LinkedHashMap but takes the newer record. An element that
            // is not a SyncRecord throws ClassCastException, leaving the earlier elements stored.
            this.records.put(record.primaryId + "#" + record.secondaryId, record);
        }
    }
}
