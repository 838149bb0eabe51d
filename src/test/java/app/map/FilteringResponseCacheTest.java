/*
 * Checks that stripVolatileParams removes ts and scode wherever they stand in the query. It also
 * checks that the cache asks its delegate with the stripped URI first and with the original when
 * that misses.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The map's HTTP cache keys leave out the per-request "ts" and "scode" parameters. */
public class FilteringResponseCacheTest {

    @Test
    public void volatileParametersDoNotChangeTheKey() {
        URI a = URI.create("http://tile.example/t?x=1&y=2&ts=111&scode=abc");
        URI b = URI.create("http://tile.example/t?x=1&scode=def&y=2&ts=222");
        URI other = URI.create("http://tile.example/t?x=2&y=2&ts=111");
        // a and b differ only in ts, scode and parameter order, and both strip to the same URI; a
        // different x still gives a different one.
        assertEquals(FilteringResponseCache.stripVolatileParams(a), FilteringResponseCache.stripVolatileParams(b));
        assertNotEquals(FilteringResponseCache.stripVolatileParams(a), FilteringResponseCache.stripVolatileParams(other));
        assertEquals(URI.create("http://tile.example/t"),
                FilteringResponseCache.stripVolatileParams(URI.create("http://tile.example/t?ts=5")));
        assertNull(FilteringResponseCache.stripVolatileParams(null));
    }

    @Test
    public void lookupTriesStrippedKeyThenOriginal() throws Exception {
        List<URI> asked = new ArrayList<>();
        ResponseCache delegate = new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                asked.add(uri);
                // Every lookup misses, so both keys get asked.
                return null;
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        };
        URI uri = URI.create("http://tile.example/t?x=1&ts=9");
        // With both lookups missing, get returns null after exactly two delegate calls.
        assertNull(new FilteringResponseCache(delegate).get(uri, "GET", Collections.emptyMap()));
        assertEquals(2, asked.size());
        assertEquals(FilteringResponseCache.stripVolatileParams(uri), asked.get(0));
        assertEquals(uri, asked.get(1));
    }
}
