/*
 * The ids and value are final, so a record kept by LocalStore cannot change after it is stored.
 */
package map;

/** One record as the local store keeps it. */
public final class SyncRecord {
    public final long primaryId;
    public final int secondaryId;
    public final int value;

    public SyncRecord(long primaryId, int secondaryId, int value) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.value = value;
    }
}
