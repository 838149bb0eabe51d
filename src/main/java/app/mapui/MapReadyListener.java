/*
 * Finishes map setup once AMap is ready. It keeps the map on the GaodeMapView, records privacy
 * consent for the location SDK, styles the my-location marker and installs a GaodeLocationSource
 * that supplies location updates.
 */
package app.mapui;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MyLocationStyle;
import com.daltaro.guoling.tools.map.GaodeMapView;

public final class MapReadyListener implements AMap.OnMapReadyListener {
    public final GaodeMapView mapView;

    public MapReadyListener(GaodeMapView mapView) {
        this.mapView = mapView;
    }

    @Override // com.amap.api.maps.AMap.OnMapReadyListener
    public final void onMapReady(AMap aMap) {
        GaodeMapView gaodeMapView = this.mapView;
        gaodeMapView.map = aMap;
        // A null map is still stored, but nothing else is set up.
        if (aMap != null) {
            // AMap's location SDK requires these privacy calls before an AMapLocationClient is
            // created, which happens later in GaodeLocationSource.activate.
            AMapLocationClient.updatePrivacyShow(gaodeMapView.getContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(gaodeMapView.getContext(), true);
            MyLocationStyle myLocationType = new MyLocationStyle().myLocationType(5);
            // Color 0 is fully transparent, which hides the accuracy circle's border and fill.
            myLocationType.strokeColor(0);
            myLocationType.radiusFillColor(0);
            gaodeMapView.map.setMyLocationStyle(myLocationType);
            gaodeMapView.map.setLocationSource(new GaodeLocationSource(gaodeMapView));
            // Enabling my-location makes AMap call activate on the source set just above, so the
            // source must be set first.
            gaodeMapView.map.setMyLocationEnabled(true);
            gaodeMapView.map.getUiSettings().setRotateGesturesEnabled(true);
        }
    }
}
