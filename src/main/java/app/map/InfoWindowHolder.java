/*
 * Holds the info window's adapters, views and shown flag; the flag is guarded by this object's
 * monitor, which InfoWindowCallback also locks. isShowing reads the flag alone, while isVisible
 * also needs the container and its field d to exist and d to be VISIBLE. hide clears the flag
 * under the lock and then works on the container outside it.
 */
package app.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.col.jmsl.bv;
import com.amap.api.maps.AMap;

/**
 * State of the map's info window: the adapter that builds its views (the default one when the
 * app sets none), the views of the default window, and whether it is shown.
 */
public final class InfoWindowHolder {
    public AMap.InfoWindowAdapter adapter;
    public AMap.InfoWindowAdapter defaultAdapter;
    public boolean usingDefaultAdapter;
    /** Builds InfoWindowParams for overlays when no adapter gives a view. */
    public AMap.CommonInfoWindowAdapter map;
    public InfoWindowCallback callback;
    public Context context;
    public bv mapContainer;
    public View infoWindowView;
    public Drawable background;
    public LinearLayout container;
    public TextView titleView;
    public TextView snippetView;
    public TextView contentView;
    /** Whether an info window is shown. */
    public boolean shown;

    public InfoWindowHolder() {
        // The content adapter is built with a reference back to this holder.
        this.map = new InfoWindowContentAdapter(this);
    }

    public synchronized boolean isShowing() {
        return shown;
    }

    public synchronized boolean isVisible() {
        return shown && mapContainer != null && mapContainer.d != null
                && mapContainer.d.getVisibility() == View.VISIBLE;
    }

    /** Removes the shown info window from the map. */
    public void hide() {
        bv container;
        // Only the flag and the container reference are touched under the lock; the container
        // calls below run after it is released.
        synchronized (this) {
            shown = false;
            container = mapContainer;
        }
        if (container != null && container.a != null) {
            container.a.runOnUiThread(new Callback(container, 0));
            // Field e is cleared at once on the calling thread, before the posted Callback runs.
            container.e = null;
        }
    }
}
