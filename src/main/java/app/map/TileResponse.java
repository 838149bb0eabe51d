/*
 * Pairs the response handed to the web view with the bytes it was built from; data is null when
 * the one-argument constructor is used.
 */
package app.map;

import android.webkit.WebResourceResponse;

/** A map resource answered to the web view, with the bytes it was built from (if any). */
public final class TileResponse {
    public final WebResourceResponse response;
    public final byte[] data;

    public TileResponse(WebResourceResponse response, byte[] data) {
        this.response = response;
        this.data = data;
    }

    public TileResponse(WebResourceResponse response) {
        this(response, null);
    }
}
