/*
 * Pairs a MarkerManager with a MapCameraState that starts at a fixed view until the page reports
 * another one.
 */
package app.map;

import com.amap.api.maps.model.LatLng;

/** Keeps the camera state the map page last reported, next to the markers it moves. */
public final class CameraManager {
    public final MarkerManager markerManager;
    public final MapCameraState cameraState;

    public CameraManager(MarkerManager markerManager) {
        this.markerManager = markerManager;
        MapCameraState state = new MapCameraState();
        // The initial target is 39.90403, 116.407526 at zoom 10, inside the zoom range of 3 to 20
        // set below.
        state.target = new LatLng(39.90403d, 116.407526d);
        state.zoom = 10.0f;
        state.minZoom = 3.0f;
        state.maxZoom = 20.0f;
        this.cameraState = state;
    }
}
