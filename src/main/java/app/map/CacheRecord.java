/*
 * Holds one cached location record as mutable fields, which serialize joins into a comma-separated
 * line.
 */
package app.map;

/** One cached record of the location service: group and id, priority and time seen. */
public final class CacheRecord {
    public String group;
    public String id;
    public int priority;
    public long timestamp;
    public String value;

    /** The record as "group,id,priority,timestamp,value". */
    public String serialize() {
        // For example, group g, id 7, priority 2, timestamp 100 and a null value give
        // "g,7,2,100,".
        return group + "," + id + "," + priority + "," + timestamp + "," + (value == null ? "" : value);
    }
}
