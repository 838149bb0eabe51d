/*
 * Wraps another ResponseCache. Lookups and stores first use the URI with some query parameters
 * removed, and fall back to the unchanged URI when the wrapped cache returns null.
 */
package app.map;

import java.io.IOException;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.Map;

public final class FilteringResponseCache extends ResponseCache {
    public final ResponseCache delegate;
    public FilteringResponseCache(ResponseCache paramResponseCache) {
        delegate = paramResponseCache;
    }

    /** Drops query parameters containing "ts" or "scode" so they do not affect the cache key. */
    public static URI stripVolatileParams(URI paramURI) {
        if (paramURI == null) {
            return null;
        }
        String str1 = paramURI.getQuery();
        if (str1 != null) {
            StringBuilder strBuilder = new StringBuilder();
            // A piece is dropped if "ts" or "scode" appears anywhere in it, so "parts=2" is
            // dropped too. Every kept piece gets a trailing '&': "a=1&ts=5&b=2" becomes
            // "a=1&b=2&".
            String array[] = str1.split("&");
            for (String str : array) {
                if (!str.contains("ts") && !str.contains("scode")) {
                    strBuilder.append(str);
                    strBuilder.append("&");
                }
            }
            str1 = strBuilder.toString();
            // When nothing is kept, the query becomes null and the rebuilt URI has no '?' part.
            if (str1.length() == 0) {
                str1 = null;
            }
        }
        try {
            // The multi-argument constructor quotes illegal characters again. If it throws, the
            // input URI is returned unchanged.
            paramURI = new URI(paramURI.getScheme(), paramURI.getUserInfo(), paramURI.getHost(), paramURI.getPort(), paramURI.getPath(), str1, paramURI.getFragment());
        } catch (URISyntaxException urix) {
            // keep the original URI
        }
        return paramURI;
    }

    @Override
    public CacheResponse get(URI uri, String str, Map map) throws IOException {
        // Returns null at once only for a null URI. When no parameter was removed, the same lookup
        // simply runs twice.
        URI paramURI = stripVolatileParams(uri);
        if (paramURI == null) {
            return null;
        }
        CacheResponse response = delegate.get(paramURI, str, map);
        if (response != null) {
            return response;
        }
        return delegate.get(uri, str, map);
    }

    @Override
    public CacheRequest put(URI uri, URLConnection uRLConnection) throws IOException {
        URI paramURI = stripVolatileParams(uri);
        if (paramURI == null) {
            return null;
        }
        CacheRequest request = delegate.put(paramURI, uRLConnection);
        if (request != null) {
            return request;
        }
        return delegate.put(uri, uRLConnection);
    }
}
