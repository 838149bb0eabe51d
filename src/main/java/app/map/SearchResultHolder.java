package app.map;

import com.amap.api.services.auto.AutoTChargeStationResult;

/** A charge station query with its result, as posted to the search handler. */
public final class SearchResultHolder {
    public Object query;
    public AutoTChargeStationResult result;
}
