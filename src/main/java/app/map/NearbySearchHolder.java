/*
 * Holds a nearby search result together with its POI list.
 */
package app.map;

import com.amap.api.services.nearby.NearbySearchResult;

import java.util.ArrayList;

public final class NearbySearchHolder {
    public ArrayList poiList;
    public NearbySearchResult searchResult;
}
