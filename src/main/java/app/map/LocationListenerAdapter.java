/*
 * Passes location fixes to a LocationLayer, but only while its enabled flag is set. Any exception
 * from the update is logged and swallowed.
 */
package app.map;

import android.location.Location;

import com.amap.api.maps.LocationSource;

public final class LocationListenerAdapter implements LocationSource.OnLocationChangedListener {
    public final LocationLayer owner;
    public Location lastLocation;

    public LocationListenerAdapter(LocationLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The fix is stored before the enabled check, so lastLocation stays current even while
        // forwarding is off.
        this.lastLocation = location;
        try {
            if (this.owner.enabled) {
                this.owner.update(location);
            }
        } catch (Throwable t) {
            ErrorLog.record("AMapOnLocationChangedListener", "onLocationChanged", t);
        }
    }
}
