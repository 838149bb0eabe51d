/*
 * Plain holder of request settings, with defaults HTTPS, SINGLE, NEVER_GRADE and 15000 ms
 * timeouts; getResolvedUrl rewrites the scheme to match protocol.
 */
package app.map;

import com.amap.api.col.jmsl.hc$a;
import com.amap.api.col.jmsl.hc$b;
import com.amap.api.col.jmsl.hc$c;

import java.util.Map;

/**
 * A request of the SDK's network layer: its url (and the host to use instead, if any), the
 * protocol, the degrade strategy and mode, and the timeouts in ms.
 */
public class NetRequest {
    public String url;
    public String customHost;
    public hc$c protocol = hc$c.HTTPS;
    public hc$a strategy = hc$a.SINGLE;
    public hc$b degradeType = hc$b.NEVER_GRADE;
    public int timeout = 15000;
    /**
     * RequestExecutor uses effectiveTimeout for both connect and read; it does not read timeout.
     */
    public int effectiveTimeout = 15000;
    public Map<String, String> headers;

    public void setProtocol(hc$c protocol) {
        this.protocol = protocol;
    }

    public String getUrl() {
        return url;
    }

    public String getCustomHost() {
        return customHost;
    }

    /** The url with the protocol applied (http or https). */
    public String getResolvedUrl() {
        if (url == null) {
            return null;
        }
        String rest = url.replaceFirst("^https?://", "");
        return (protocol == hc$c.HTTP ? "http://" : "https://") + rest;
    }
}
