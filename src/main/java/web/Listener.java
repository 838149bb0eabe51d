/*
 * A plain request record: url and headers are stored as passed, not copied, and method starts as
 * GET while every field stays writable.
 */
package web;

import android.net.Uri;

import java.util.Map;

/** A resource request of the map's web view: its url and request headers. */
public final class Listener {
    public Uri url;
    public Map<String, String> headers;
    public String method = "GET";

    public Listener(Uri url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
