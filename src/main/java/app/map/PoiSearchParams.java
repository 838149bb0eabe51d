package app.map;

import com.amap.api.services.poisearch.PoiSearch;

/** Pairs a POI search query with its search bound. */
public final class PoiSearchParams {
    /**
     * Query paired with its bound; both are fixed at construction.
     */
    public final PoiSearch.Query query;
    public final PoiSearch.SearchBound bound;

    public PoiSearchParams(PoiSearch.Query query, PoiSearch.SearchBound searchBound) {
        this.query = query;
        this.bound = searchBound;
    }
}
