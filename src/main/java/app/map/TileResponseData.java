/*
 * Mutable holder of a map request's result: the status code, the headers with every value under
 * each name, and the body bytes.
 */
package app.map;

import java.util.List;
import java.util.Map;

/** What a map request got back: status code, response headers and body. */
public final class TileResponseData {
    public int code;
    public Map<String, List<String>> headers;
    public byte[] data;

    public TileResponseData(int code, Map<String, List<String>> headers, byte[] data) {
        this.code = code;
        this.headers = headers;
        this.data = data;
    }
}
