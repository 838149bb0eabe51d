// Stand-in for com.amap.api.services.busline.BusStationResult (Amap search SDK, not served; not the real SDK): the answer of a bus station search (nothing read from it here).
package com.amap.api.services.busline;

public class BusStationResult {
}
