/*
 * Passes a map point to the map's long-click listeners. onCallback reads the listener list from
 * the task and calls each listener in list order with the same point.
 */
package map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.model.LatLng;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeUpdateTask;

import java.util.List;

/**
 * Receives the map point of a long press (HomeUpdateTask type 4) and hands it to every long-click
 * listener of the map held in the task's data.
 */
public final class ScreenLocationCallback implements AMapCallback<LatLng> {
    public final HomeUpdateTask task;

    public ScreenLocationCallback(HomeUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onCallback(LatLng point) {
        // task.data must be a List of OnMapLongClickListener, or the casts throw
        // ClassCastException. Locking the list keeps changes from other threads out of the loop,
        // as long as those threads lock it too.
        List listeners = (List) task.data;
        synchronized (listeners) {
            for (Object listener : listeners) {
                ((AMap.OnMapLongClickListener) listener).onMapLongClick(point);
            }
        }
    }
}
