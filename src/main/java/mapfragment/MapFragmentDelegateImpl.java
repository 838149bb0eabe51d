/*
 * Creates the map delegate lazily from the shared static context and the first web view given.
 * Later calls return that same delegate, whatever web view they pass. onDestroy marks the delegate
 * destroyed and drops it, so the next request builds a new one.
 */
package mapfragment;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.amap.api.maps.IAMapWebView;

import app.map.MapApi;
import app.map.MapViewDelegate;
import mapkit.MapFragmentDelegate;

/**
 * Holds the map delegate of one map view: it is made on first request for the given web view and
 * kept until destroy.
 */
public final class MapFragmentDelegateImpl implements MapFragmentDelegate {
    /** Application context of the maps, set by the last wrapper built. */
    public static Context applicationContext;

    public final int type;
    public Object mapDelegate;

    public MapFragmentDelegateImpl(int type) {
        this.type = type;
    }

    /** The map delegate, made for webView on the first call. */
    public MapApi getMapDelegate(IAMapWebView webView) throws RemoteException {
        if (mapDelegate == null) {
            if (applicationContext == null) {
                // applicationContext must be set before the first request, or this throws instead
                // of building a map.
                throw new RemoteException("no context for the map");
            }
            mapDelegate = new MapViewDelegate(applicationContext, webView);
        }
        return (MapApi) mapDelegate;
    }

    @Override
    public void onDestroy() {
        if (mapDelegate instanceof MapViewDelegate) {
            ((MapViewDelegate) mapDelegate).destroyed = true;
        }
        // Cleared in every case, so a later getMapDelegate call starts fresh.
        mapDelegate = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null && mapDelegate instanceof MapViewDelegate) {
            MapViewDelegate delegate = (MapViewDelegate) mapDelegate;
            // Only the zoom is saved, under "amap_zoom". Nothing is written when the bundle is
            // null or no delegate has been made yet.
            bundle.putFloat("amap_zoom", delegate.cameraManager.cameraState.zoom);
        }
    }
}
