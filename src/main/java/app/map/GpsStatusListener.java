/*
 * Listens for Android GPS status events and keeps the owning GpsLocation's count of satellites
 * used in the fix up to date. Each event first refreshes the shared status object through the
 * location manager; it returns early when there is no manager. A satellite-status event then
 * recounts the satellites used in the fix, and a stopped event resets the count to zero. Every
 * failure is caught and logged, so nothing escapes to the caller.
 */
package app.map;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.Iterator;

public final class GpsStatusListener implements GpsStatus.Listener {
    public final GpsLocation locator;

    public GpsStatusListener(GpsLocation location) {
        locator = location;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        GpsLocation s = locator;
        try {
            LocationManager lm = s.locationManager;
            if (lm == null) {
                return;
            }
            // getGpsStatus fills in the status object passed to it, or creates one when it is
            // null, so one object is reused across events.
            s.gpsStatus = lm.getGpsStatus(s.gpsStatus);
            switch (event) {
                case 4:
                    {
                        int usedInFix = 0;
                        try {
                            GpsStatus status = s.gpsStatus;
                            if (status != null) {
                                Iterable<GpsSatellite> sl = status.getSatellites();
                                if (sl != null) {
                                    Iterator<GpsSatellite> iterator = sl.iterator();
                                    int maxSatellites = s.gpsStatus.getMaxSatellites();
                                    // The count is capped at the reported maximum: with 12
                                    // satellites in the fix and a maximum of 10, the loop stops at
                                    // 10.
                                    while (iterator.hasNext() && usedInFix < maxSatellites) {
                                        if (iterator.next().usedInFix()) {
                                            usedInFix++;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            GpsLog.logError("GpsLocation", "GPS_EVENT_SATELLITE_STATUS", th);
                        }
                        // If iteration throws partway through, the count gathered so far is still
                        // stored.
                        s.satellitesUsed = usedInFix;
                        return;
                    }
                // Event 1 (GPS started) leaves the count as it was, event 2 (GPS stopped) clears
                // it, and other events only refresh the status.
                case 1:
                    return;
                case 2:
                    s.satellitesUsed = 0;
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
            StringBuilder stringBuilder = new StringBuilder("GpsLocation | onGpsStatusChanged error: ");
            stringBuilder.append(th.getMessage());
            GpsLog.logError("GpsLocation", "onGpsStatusChanged", th);
        }
    }
}
