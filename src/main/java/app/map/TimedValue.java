/*
 * Implements TimedRecord by returning the stored timestamp and count fields unchanged.
 */
package app.map;

public final class TimedValue implements TimedRecord {
    public long timestamp;
    public int count;

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int getCount() {
        return this.count;
    }
}
