/*
 * Keeps the application context, a handler from HandlerProvider and the query. search never
 * returns normally, so it has no result to deliver.
 */
package app.map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * POI search core of the Amap search SDK stand-in; no search service is reachable, so a search
 * fails with the licence error.
 */
public final class PoiSearcher {
    public final Context context;
    public final Handler handler;
    public PoiSearch.Query query;

    public PoiSearcher(Context context, PoiSearch.Query query) {
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = HandlerProvider.get();
        this.query = query;
    }

    /** Searches POIs for the keyword in the city. */
    public static Object search(PoiSearcher searcher, String keyword, String city) throws AMapException {
        // A null, empty or blank keyword such as "  " gives code 1901; any other keyword, with any
        // city, gives CODE_INVALID_USER_KEY.
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException("无效的参数 - IllegalArgumentException", 1901);
        }
        throw new AMapException("用户key不正确或过期", RouteSearcher.CODE_INVALID_USER_KEY);
    }
}
