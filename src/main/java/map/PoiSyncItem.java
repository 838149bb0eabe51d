/*
 * Mutable holder of one changed record's two ids and value, filled in by the constructor.
 */
package map;

/** A changed record of the location data to save: its ids and value. */
public final class PoiSyncItem {
    public long primaryId;
    public int secondaryId;
    public int value;

    public PoiSyncItem(long primaryId, int secondaryId, int value) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.value = value;
    }
}
