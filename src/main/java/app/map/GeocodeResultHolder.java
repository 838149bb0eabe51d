/*
 * Holder pairing a reverse-geocode result with a geocode search listener, with no behaviour.
 */
package app.map;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public final class GeocodeResultHolder
{
    public RegeocodeResult regeocodeResult;
    public GeocodeSearch.OnGeocodeSearchListener listener;

    public GeocodeResultHolder()
    {
    }
}
