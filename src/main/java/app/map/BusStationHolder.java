/*
 * Plain mutable pair of a bus station search listener and its result.
 */
package app.map;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;

public final class BusStationHolder {
    public BusStationSearch.OnBusStationSearchListener listener;
    public BusStationResult result;
}
