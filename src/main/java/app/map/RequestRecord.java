/*
 * A plain holder pairing a kg instance with a string key.
 */
package app.map;

import com.amap.api.col.mapview.kg;

public final class RequestRecord {
    public kg client;
    public String key;
}
