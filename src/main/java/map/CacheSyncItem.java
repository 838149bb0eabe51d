/*
 * Mutable holder of one changed cache record's two codes and its value, all set by the
 * constructor.
 */
package map;

/** A changed cache record to save: its codes and value. */
public final class CacheSyncItem {
    public long primaryCode;
    public int secondaryCode;
    public int value;

    public CacheSyncItem(long primaryCode, int secondaryCode, int value) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.value = value;
    }
}
