/*
 * Plain pair with no logic; result is untyped, so readers must cast it.
 */
package app.map;

import com.amap.api.services.poisearch.PoiSearch;

/** A POI query with its result, as posted to the search handler. */
public final class PoiSearchResult {
    public PoiSearch.Query query;
    public Object result;
}
