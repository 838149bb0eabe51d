/*
 * Declares a setter for each kind of AMap event callback, from map and marker gestures to camera,
 * location, touch and readiness events, so one object can take every AMap listener type through a
 * single interface.
 */
package map;

import com.amap.api.maps.AMap;

public interface BrandItemClickListener {
    void setOnMapClickListener(AMap.OnMapClickListener listener);

    void setOnMapLongClickListener(AMap.OnMapLongClickListener listener);

    void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);

    void setOnMarkerDragListener(AMap.OnMarkerDragListener listener);

    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener);

    void setOnCameraChangeListener(AMap.OnCameraChangeListener listener);

    void setOnPolylineClickListener(AMap.OnPolylineClickListener listener);

    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener);

    void setOnMapTouchListener(AMap.OnMapTouchListener listener);

    void setOnMapReadyListener(AMap.OnMapReadyListener listener);
}
