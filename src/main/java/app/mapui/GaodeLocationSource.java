/*
 * Feeds AMap's my-location layer by running an AMap location client on behalf of a GaodeMapView.
 * activate stores the map's listener and, only when no client exists yet, builds and starts one
 * whose fixes go to LocationChangeListener; deactivate stops and destroys it. All state lives in
 * fields of the shared GaodeMapView, which LocationChangeListener also reads, so the client,
 * option and listener are set and cleared there.
 */
package app.mapui;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.LocationSource;
import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.tools.map.GaodeMapView;

public final class GaodeLocationSource implements LocationSource {
    /**
     * Owner of the client, option and listener fields that this source writes.
     */
    public final GaodeMapView mapView;

    public GaodeLocationSource(GaodeMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        GaodeMapView gaodeMapView = this.mapView;
        // The listener is replaced even while a client already runs, so a second activate
        // redirects fixes without restarting location.
        gaodeMapView.locationListener = onLocationChangedListener;
        LogUtils.e("LocationSource 激活成功");
        if (gaodeMapView.locationClient == null) {
            try {
                gaodeMapView.locationClient = new AMapLocationClient(gaodeMapView.getContext());
                gaodeMapView.locationOption = new AMapLocationClientOption();
                gaodeMapView.locationClient.setLocationListener(new LocationChangeListener(this));
                // Requests address data, allows mock locations, waits up to 15000 ms for network
                // requests and uses high-accuracy mode. The option must be applied before
                // startLocation.
                gaodeMapView.locationOption.setNeedAddress(true);
                gaodeMapView.locationOption.setMockEnable(true);
                gaodeMapView.locationOption.setHttpTimeOut(15000L);
                gaodeMapView.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                gaodeMapView.locationClient.setLocationOption(gaodeMapView.locationOption);
                gaodeMapView.locationClient.startLocation();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public final void deactivate() {
        GaodeMapView gaodeMapView = this.mapView;
        AMapLocationClient aMapLocationClient = gaodeMapView.locationClient;
        if (aMapLocationClient != null) {
            // Stops the client before destroying it. Both calls are skipped when no client exists,
            // while the fields below are cleared either way.
            aMapLocationClient.stopLocation();
            gaodeMapView.locationClient.onDestroy();
        }
        gaodeMapView.locationClient = null;
        gaodeMapView.locationListener = null;
    }
}
