/*
 * Template for one blocking GET. The constructor stores the request info, treats a String as the
 * url and captures getParams once. getUrl appends those params as a query string. doRequest opens
 * the connection, applies the timeouts, the cache flag and getHeaders, then reads the body,
 * unzipping gzip. It passes a TileResponseData through parseResponse down to parseBytes, so by
 * default the result is the raw body bytes, and it always disconnects in finally.
 */
package app.map;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import map.ByteArrayUtils;

/**
 * An HTTP GET of the map SDK. Subclasses give the url, headers and query parameters and turn the
 * response into a result; doRequest sends it (through the system proxy when one is set) and
 * returns that result. Codes 300 and up come back as ConfigException with the response headers,
 * network failures as TileException.
 */
public abstract class BaseTileRequest {
    public final Context context;
    /** What the request is made for (a request description or a key); nothing is sent without it. */
    public Object connection;
    public String url;
    public Map params;
    public String requestKey;
    public boolean cacheEnabled = true;
    public boolean cacheable;
    public boolean retryable = true;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;

    public BaseTileRequest(Context context, Object requestInfo) {
        this.context = context;
        this.connection = requestInfo;
        if (requestInfo instanceof String) {
            this.url = (String) requestInfo;
        }
        // getParams runs from the constructor, before subclass fields are initialized, so an
        // override cannot rely on those fields; params is not refreshed afterwards.
        this.params = getParams();
    }

    public Map getHeaders() {
        return null;
    }

    public Map getParams() {
        return null;
    }

    public String getUrl() {
        String base = getBaseUrl();
        Map query = params;
        if (base == null || query == null || query.isEmpty()) {
            return base;
        }
        return base + (base.contains("?") ? "&" : "?") + Codec.toQueryString(query);
    }

    public String getBaseUrl() {
        return url;
    }

    public String getDualStackUrl() {
        return getBaseUrl();
    }

    /**
     * This overload passes on only the body; a subclass that needs the status code or headers can
     * override it instead of the byte[] one.
     */
    public Object parseResponse(TileResponseData data) {
        return data == null ? null : parseResponse(data.data);
    }

    public Object parseResponse(byte[] data) {
        return parseBytes(data);
    }

    public Object parseBytes(byte[] data) {
        return data;
    }

    /** Sends the request and returns its parsed result. */
    public Object request() throws ConfigException, TileException {
        return doRequest();
    }

    public Object doRequest() throws ConfigException, TileException {
        String target = getUrl();
        // A null or empty url fails before any connection is made, with the same exception type
        // that network failures use.
        if (target == null || target.isEmpty()) {
            throw new TileException("no url");
        }
        HttpURLConnection http = null;
        try {
            // Without a context no proxy lookup is made and the connection goes direct.
            Proxy proxy = context == null ? null : ByteArrayUtils.getProxy(context);
            URL address = new URL(target);
            http = (HttpURLConnection) (proxy == null ? address.openConnection() : address.openConnection(proxy));
            http.setConnectTimeout(connectTimeout);
            http.setReadTimeout(readTimeout);
            http.setUseCaches(cacheEnabled);
            Map headers = getHeaders();
            if (headers != null) {
                for (Object o : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    // Entries with a null key or value are skipped: setRequestProperty rejects a
                    // null key, and String.valueOf would send the text "null".
                    if (entry.getKey() != null && entry.getValue() != null) {
                        http.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }
            // getResponseCode sends the request, so every request property must already be set by
            // this point.
            int code = http.getResponseCode();
            Map<String, List<String>> responseHeaders = http.getHeaderFields();
            // Redirects that HttpURLConnection follows on its own never reach this check. A 304 or
            // 404 does, and its body is not read.
            if (code >= 300) {
                throw new ConfigException("http " + code, code, http.getResponseMessage(), responseHeaders);
            }
            InputStream in = http.getInputStream();
            // The platform HttpURLConnection decompresses gzip transparently when it added
            // Accept-Encoding itself and then hides the header. This branch runs only when gzip
            // was asked for explicitly, for example through getHeaders.
            if ("gzip".equalsIgnoreCase(http.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            try {
                // The whole body is read into memory in 4 KB chunks, so the full response must fit
                // in the heap.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // Closing the outer stream also closes the connection stream that a
                // GZIPInputStream wraps.
                in.close();
            }
            // The status code and headers travel with the bytes so that an override of the
            // TileResponseData overload can use them.
            return parseResponse(new TileResponseData(code, responseHeaders, out.toByteArray()));
        } catch (IOException e) {
            // Only IOExceptions become TileException, keeping the url and the cause; a runtime
            // exception from a parser passes through unchanged.
            throw new TileException("request failed: " + target, e);
        } finally {
            if (http != null) {
                // disconnect runs on every path, including a thrown ConfigException, and releases
                // the connection.
                http.disconnect();
            }
        }
    }
}
