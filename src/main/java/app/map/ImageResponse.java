/*
 * A ResourceEntry subtype with no extra behaviour; the type alone tells image entries apart.
 */
package app.map;

/** An image resource (such as a rendered PNG) kept with the other resources. */
public final class ImageResponse extends ResourceEntry {
    public ImageResponse(String mimeType, String encoding, byte[] data) {
        super(mimeType, encoding, data);
    }
}
