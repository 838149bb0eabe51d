/*
 * The fields are final, but data is the array passed in, not a copy, so later writes to that array
 * show through.
 */
package app.map;

/** A resource served to the map's web view: MIME type, encoding and bytes. */
public class ResourceEntry {
    public final String mimeType;
    public final String encoding;
    public final byte[] data;

    public ResourceEntry(String mimeType, String encoding, byte[] data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }
}
