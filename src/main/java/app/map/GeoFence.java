/*
 * Holds a circle as center and radius; isNearby tests whether this center lies within the other
 * fence's radius.
 */
package app.map;

import com.amap.api.services.core.LatLonPoint;

public final class GeoFence
{
    public LatLonPoint point = null;
    public double radius = 0;

    public GeoFence(double lat, double lon, double radius)
    {
        point = new LatLonPoint(lat, lon);
        this.radius = radius;
    }

    public final boolean isNearby(GeoFence f)
    {
        if (this == f)
            return true;

        // The same point object counts as nearby; a null own point with a different other point
        // does not.
        if (f == null || point != f.point && (point == null || !(DistanceUtil.distance(point, f.point) <= f.radius)))
            return false;

        return true;
    }
}
