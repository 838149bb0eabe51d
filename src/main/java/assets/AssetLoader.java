/*
 * Maps a request's name, url, mime type and encoding to one resource entry.
 */
package assets;

import app.map.ResourceEntry;

/** Finds a bundled resource for a request; null when it has none. */
public interface AssetLoader {
    ResourceEntry loadResource(String name, String url, String mimeType, String encoding);
}
