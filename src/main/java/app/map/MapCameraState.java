/*
 * A plain holder for a map camera position and its minimum and maximum zoom.
 */
package app.map;

import com.amap.api.maps.model.LatLng;

public final class MapCameraState {
    public LatLng target;
    public float zoom;
    public float tilt;
    public float bearing;
    public float minZoom;
    public float maxZoom;
}
