/*
 * Keeps every overlay of one map in a concurrent map keyed by ids it generates, and mirrors
 * additions and removals to the map page through jsBridge script calls. A marker passes through
 * prepare, which fills a missing position, then generateId and register; remove drops it here and
 * on the page. findOverlay hit-tests touches against the shown info window, DispatchState
 * throttles camera-driven work, and dispatchTask requests a layout of the holder's container.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The overlays of one map: each gets an id, is kept by it and is drawn by the map page through
 * the script bridge. It also owns the info window state and the task that moves the info window
 * with the camera.
 */
public final class MarkerManager {
    public final MapViewDelegate mapDelegate;
    public final MapWebController jsBridge;
    public final Object listener;
    public final ConcurrentHashMap<String, BaseOverlay> overlays = new ConcurrentHashMap<>();
    /**
     * Main-looper handler; GestureHandler hands it to its GestureDetector, so gesture timing also
     * runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchState dispatchState = new DispatchState();
    public InfoWindowHolder infoWindowManager;
    /**
     * One counter serves every prefix, so ids stay unique across overlay types, e.g. "MARKER1"
     * then "POLYLINE2".
     */
    private final AtomicInteger idCounter = new AtomicInteger();

    /** Moves the shown info window back to its marker after the camera moved. */
    public final Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            InfoWindowHolder holder = infoWindowManager;
            // With no holder, no shown window or no container the task does nothing, so running it
            // with no window open has no effect.
            if (holder != null && holder.isShowing() && holder.mapContainer != null) {
                holder.mapContainer.requestLayout();
            }
        }
    };

    public MarkerManager(MapViewDelegate mapDelegate, MapWebController jsBridge, Object listener) {
        this.mapDelegate = mapDelegate;
        this.jsBridge = jsBridge;
        this.listener = listener;
    }

    /** Fills in what the options leave open before a marker is made from them. */
    public void prepare(MarkerOptions options) {
        if (options != null && options.getPosition() == null) {
            // A marker without a position is placed at (0, 0), so register later finds a position
            // and sends the marker to the page.
            options.position(new LatLng(0, 0));
        }
    }

    /** A new overlay id such as "MARKER3". */
    public String generateId(String prefix) {
        // incrementAndGet is atomic and starts from 1, so concurrent callers never receive the
        // same id.
        return prefix + idCounter.incrementAndGet();
    }

    /** Keeps the marker under its id and has the map page draw it. */
    public void register(String id, Marker marker, MarkerOptions options) {
        // The overlay is stored even when it cannot be drawn (no bridge or no position), so
        // lookups by id still find it.
        overlays.put(id, marker);
        if (jsBridge != null && options != null && options.getPosition() != null) {
            LatLng position = options.getPosition();
            // Arguments go out as id, latitude, longitude, title and snippet; a null title or
            // snippet is sent as empty text.
            jsBridge.callJsScript("addMarker", id, position.latitude, position.longitude,
                    options.getTitle() == null ? "" : options.getTitle(),
                    options.getSnippet() == null ? "" : options.getSnippet());
        }
    }

    /** Removes the overlay and has the map page drop it. */
    public void remove(String id) {
        // The page is told only when the id was actually stored, so removing an unknown or already
        // removed id sends nothing.
        if (overlays.remove(id) != null && jsBridge != null) {
            jsBridge.callJsScript("removeOverlay", id);
        }
    }

    /**
     * The overlay whose info window the touch falls on: the selected overlay of the map's
     * overlay view when the touch is inside its info window, else null.
     */
    public BasePointOverlay findOverlay(MotionEvent event) {
        InfoWindowHolder holder = infoWindowManager;
        if (holder == null || holder.mapContainer == null || event == null) {
            return null;
        }
        // Fields d and e are read once into locals, so the checks and the returned overlay use the
        // same values.
        android.view.View window = holder.mapContainer.d;
        BasePointOverlay selected = holder.mapContainer.e;
        if (window == null || selected == null || window.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        float x = event.getX();
        float y = event.getY();
        // Event coordinates are compared directly with the view's bounds in its parent, so both
        // must be in the same frame; edges count as inside, e.g. a window spanning x 100 to 300
        // accepts 100 and 300 but not 301.
        if (x >= window.getLeft() && x <= window.getRight() && y >= window.getTop() && y <= window.getBottom()) {
            return selected;
        }
        return null;
    }

    /** Lets camera-driven updates through at most once per frame (16 ms). */
    public static final class DispatchState {
        private long lastDispatch;

        /**
         * Synchronized so two threads cannot both pass within one window. E.g. with the last
         * dispatch at 1000 ms, a call at 1010 returns false and one at 1016 returns true and moves
         * the mark to 1016; uptime ignores changes to the wall clock.
         */
        public synchronized boolean shouldDispatch() {
            long now = SystemClock.uptimeMillis();
            if (now - lastDispatch < 16) {
                return false;
            }
            lastDispatch = now;
            return true;
        }
    }
}
