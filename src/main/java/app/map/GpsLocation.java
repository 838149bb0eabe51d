/*
 * Mutable holder of the location manager, the last GpsStatus and a satellite count that other code
 * fills in; only the manager is set at construction.
 */
package app.map;

import android.location.GpsStatus;
import android.location.LocationManager;

/** GPS state of the location service: the manager, the last status and satellites in the fix. */
public final class GpsLocation {
    public LocationManager locationManager;
    public GpsStatus gpsStatus;
    public int satellitesUsed;

    public GpsLocation(LocationManager locationManager) {
        this.locationManager = locationManager;
    }
}
