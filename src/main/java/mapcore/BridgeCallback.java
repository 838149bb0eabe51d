/*
 * Turns the map page's script answer into a typed value. parsePair strips quotes and brackets,
 * splits on the comma and reads two doubles. onReceiveValue then maps the pair by kind and hands
 * the result to the callback.
 */
package mapcore;

import android.graphics.Point;
import android.webkit.ValueCallback;

import com.amap.api.maps.AMapCallback;
import com.amap.api.maps.model.LatLng;

import app.map.Density;

/**
 * Answer of the map page to a point conversion, a pair "[a,b]": kind 0 (screenToLngLat) gives
 * longitude and latitude, kind 1 (lngLatToScreen) gives x and y in dp, turned into pixels. An
 * answer that is not a pair reaches the callback as null.
 */
public final class BridgeCallback implements ValueCallback<String> {
    public final AMapCallback callback;
    public final int kind;

    public BridgeCallback(AMapCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceiveValue(String value) {
        // With no callback, the answer is dropped without being parsed.
        if (callback == null) {
            return;
        }
        double[] pair = parsePair(value);
        if (pair == null) {
            callback.onCallback(null);
        } else if (kind == 0) {
            // LatLng takes latitude first, so the [lng,lat] pair is swapped. For example,
            // "[116.39,39.9]" gives latitude 39.9 and longitude 116.39.
            callback.onCallback(new LatLng(pair[1], pair[0]));
        } else {
            // Scales dp by Density.density and rounds, so [10,20] at density 2.5 gives Point(25,
            // 50).
            callback.onCallback(new Point(Math.round((float) pair[0] * Density.density),
                    Math.round((float) pair[1] * Density.density)));
        }
    }

    private static double[] parsePair(String value) {
        if (value == null) {
            return null;
        }
        String text = value.replace("\"", "").replace("[", "").replace("]", "").trim();
        String[] parts = text.split(",");
        // Anything but exactly two parts fails, such as "null" or "[1,2,3]". An unparsable number
        // also fails and gives null.
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
