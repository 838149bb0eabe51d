/*
 * Reports a record's timestamp and how many times it was seen.
 */
package app.map;

/** A value with the time it was taken and how often it was seen. */
public interface TimedRecord {
    long getTimestamp();

    int getCount();
}
