/*
 * Supplies AMap's default info window contents. getInfoWindow returns null, so the map draws its
 * own frame and asks getInfoContents instead. getInfoContents builds a LinearLayout with two black
 * TextViews once, keeps them in the shared InfoWindowHolder, and refills them for each marker.
 */
package app.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * The info window used when the app sets no adapter: a vertical box with the marker's title and
 * snippet, built once and reused.
 */
public final class DefaultInfoWindowAdapter implements AMap.InfoWindowAdapter {
    public final InfoWindowHolder holder;

    public DefaultInfoWindowAdapter(InfoWindowHolder holder) {
        this.holder = holder;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A null context or null marker yields no contents and builds no views.
        if (holder.context == null || marker == null) {
            return null;
        }
        // The views are made only once and stored in the holder, so every marker reuses the same
        // container and only the texts change.
        if (holder.container == null) {
            holder.container = new LinearLayout(holder.context);
            holder.container.setOrientation(LinearLayout.VERTICAL);
            holder.titleView = new TextView(holder.context);
            holder.titleView.setTextColor(0xFF000000);
            holder.snippetView = new TextView(holder.context);
            holder.snippetView.setTextColor(0xFF000000);
            holder.container.addView(holder.titleView);
            holder.container.addView(holder.snippetView);
        }
        holder.titleView.setText(marker.getTitle());
        holder.snippetView.setText(marker.getSnippet());
        // The holder also records the view last returned as its infoWindowView.
        holder.infoWindowView = holder.container;
        return holder.container;
    }
}
