/*
 * Holds compass state only. All fields are public and set or read by other code. lastAngle and
 * lastUpdateTime stay at zero until the first heading is applied.
 */
package map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * State of the compass that turns the my-location marker (or, when following, the camera): the
 * map, the marker, and the last heading applied in degrees.
 */
public final class SensorEventHelper {
    public final Context context;
    public AMap amap;
    public Marker marker;
    public boolean followCamera;
    public float lastAngle;
    /** When the last heading was applied (ms). */
    public long lastUpdateTime;

    public SensorEventHelper(Context context) {
        this.context = context;
    }
}
