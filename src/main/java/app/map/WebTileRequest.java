/*
 * Fetches a tile or page resource over HTTP for the map's web view and turns the raw result into a
 * web-style response. getHeaders merges fixed SDK headers with the caller's headers from the
 * Listener, and along the way records any Content-Encoding the caller sent. parseResponse and
 * requestWithFallback both build an HttpWebResponse from response headers that getResponseHeaders
 * flattens, so getHeaders must have run for the recorded encoding to be present. A 304 reply,
 * which arrives as an exception, becomes a response with headers only.
 */
package app.map;

import android.content.Context;
import android.net.Uri;

import web.Listener;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class WebTileRequest extends BaseTileRequest {

    /**
     * Null until getHeaders sees a caller header whose key contains "Content-Encoding";
     * getResponseHeaders copies it into every response.
     */
    public String contentEncoding = null;
    public final Listener requestInfo;

    public WebTileRequest(Context context, Listener requestInfo) {
        super(context, requestInfo);
        this.requestInfo = requestInfo;
        // Marks the request as cacheable and turns retries off for this request type.
        this.cacheable = true;
        this.retryable = false;
    }

    @Override
    public final Map getHeaders() {
        AppInfo appInfo = LogUtil.getAppInfo();
        String version = appInfo != null ? appInfo.version : null;
        // Hashtable rejects null keys and values, which is why caller entries with either one null
        // are skipped below.
        Hashtable headers = new Hashtable(16);
        headers.put("User-Agent", DebugFlags.userAgent);
        headers.put("Accept-Encoding", "gzip");
        // If no app info is available, %s formats the null version as "null".
        headers.put("platinfo", String.format(Locale.US, "platform=Android&sdkversion=%s&product=3dmap-lite", new Object[]{version}));
        headers.put("X-INFO", Density.getXInfo(this.context));
        headers.put("key", DebugLogger.getKey(this.context));
        headers.put("logversion", "2.1");
        Map map = (Map) this.requestInfo.headers;
        if (map != null) {
            for (String key : (Set<String>) map.keySet()) {
                String value = (String) map.get(key);
                if (!(key == null || value == null)) {
                    headers.put(key, value);
                    // Uses contains, so any key that includes "Content-Encoding" as a substring
                    // also sets the field.
                    if (key.contains("Content-Encoding")) {
                        this.contentEncoding = (String) map.get(key);
                    }
                }
            }
        }
        return headers;
    }

    @Override
    public final String getUrl() {
        return ((Uri) this.requestInfo.url).toString();
    }

    /**
     * Matches the key exactly and case-sensitively. Several values are joined with commas, so
     * ["a","b"] gives "a,b". A missing key or a null map gives null.
     */
    public static String getHeaderValue(Map map, String key) {
        if (map == null) {
            return null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null && ((String) entry.getKey()).equals(key)) {
                List list = (List) entry.getValue();
                StringBuilder builder = new StringBuilder();
                if (list.size() == 1) {
                    builder.append((String) list.get(0));
                } else {
                    int i = 0;
                    for (String str : (List<String>) list) {
                        int i2 = i + 1;
                        builder.append(str);
                        if (i2 != list.size()) {
                            builder.append(",");
                        }
                        i = i2;
                    }
                }
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public final Object parseResponse(TileResponseData data) {
        TileResponse response = null;
        if (!(data == null)) {
            try {
                HashMap responseHeaders = getResponseHeaders((Map) data.headers);
                String headerValue = getHeaderValue((Map) data.headers, "Content-Type");
                String headerValue2 = getHeaderValue((Map) data.headers, "Content-Encoding");
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream((byte[]) data.data);
                HttpWebResponse httpWebResponse = new HttpWebResponse(headerValue, headerValue2, byteArrayInputStream);
                httpWebResponse.setResponseHeaders(responseHeaders);
                httpWebResponse.statusCode = 200;
                httpWebResponse.reasonPhrase = "OK";
                response = new TileResponse(httpWebResponse, (byte[]) data.data);
            } catch (Throwable th) {
            }
        }
        return response;
    }

    @Override
    public final Object parseBytes(byte[] bytes) {
        return null;
    }

    /**
     * Skips null keys and Content-Type, which is passed to the response on its own, and joins
     * multi-valued headers with commas. Content-Encoding is then replaced by the recorded value,
     * and by "gzip" whenever the URL contains either of the two listed substrings.
     */
    public final HashMap getResponseHeaders(Map map) {
        HashMap hashMap = new HashMap();
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!(entry.getKey() == null || (entry.getKey() != null && ((String) entry.getKey()).equals("Content-Type")))) {
                    List list = (List) entry.getValue();
                    StringBuilder builder = new StringBuilder();
                    if (list.size() == 1) {
                        builder.append((String) list.get(0));
                    } else {
                        int i = 0;
                        for (String str : (List<String>) list) {
                            int i2 = i + 1;
                            builder.append(str);
                            if (i2 != list.size()) {
                                builder.append(",");
                            }
                            i = i2;
                        }
                    }
                    hashMap.put(entry.getKey(), builder.toString());
                }
            }
        }
        hashMap.put("Content-Encoding", this.contentEncoding);
        if (getUrl().contains("vdata") || getUrl().contains("webapi.amap.com/maps")) {
            hashMap.put("Content-Encoding", "gzip");
        }
        return hashMap;
    }

    /**
     * Returns null when there is no connection. A 304 ConfigException becomes a response with
     * headers and no body, keeping the exception's code and reason. Any other ConfigException, and
     * any general exception, is logged and gives null. A TileException is logged and rethrown.
     */
    public final TileResponse requestWithFallback() throws TileException {
        if (this.connection == null) {
            return null;
        }
        try {
            return (TileResponse) doRequest();
        } catch (ConfigException e) {
            // not modified: answer from the headers only
            if (304 == e.getCode()) {
                HashMap responseHeaders = getResponseHeaders(e.getHeaders());
                String headerValue = getHeaderValue(e.getHeaders(), "Content-Type");
                String headerValue2 = getHeaderValue(e.getHeaders(), "Content-Encoding");
                HttpWebResponse httpWebResponse = new HttpWebResponse(headerValue, headerValue2, null);
                httpWebResponse.setResponseHeaders(responseHeaders);
                httpWebResponse.statusCode = e.getCode();
                httpWebResponse.reasonPhrase = e.getReasonPhrase();
                return new TileResponse(httpWebResponse);
            }
            LogUtil.logError(e);
            return null;
        } catch (TileException e) {
            LogUtil.logError(e);
            throw e;
        } catch (Exception e) {
            LogUtil.logError(e);
            return null;
        }
    }
}
