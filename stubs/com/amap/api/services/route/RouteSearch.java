// Stand-in for com.amap.api.services.route.RouteSearch (Amap search SDK, not served; not the real SDK): only its query types are used here.
package com.amap.api.services.route;

public class RouteSearch {
    public static class BusRouteQuery {
    }

    public static class RideRouteQuery {
    }

    public static class DrivePlanQuery {
    }
}
