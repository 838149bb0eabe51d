/*
 * Builds the map's touch pipeline: one CodecWrapper holds this handler and an Android
 * GestureDetector, and the detector's MapGestureListener is built around that same wrapper, which
 * points back here. The detector posts its timed messages on the marker manager's main-thread
 * handler, and the same listener is also registered for double taps. MapListeners pairs the map
 * delegate with the listener manager so registered listeners can be looked up by key.
 */
package app.map;

import android.content.Context;
import android.view.GestureDetector;

import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

import java.util.List;

/**
 * Touch handling of the map view: a gesture detector (wrapped in a CodecWrapper) whose listener
 * turns taps and long presses into map callbacks, the listeners of the map, and the markers the
 * taps may hit.
 */
public final class GestureHandler {
    public final MapViewDelegate delegate;
    public final AmapDelegateListenerManager listenerManager;
    public final MapListeners map;
    public final MarkerManager overlayHost;
    public final CodecWrapper gestureDetector;
    /** Whether touches go to the gesture detector; set again on each down and up. */
    public boolean handleGestures = true;

    public GestureHandler(MapViewDelegate delegate, Context context,
            AmapDelegateListenerManager listenerManager, MarkerManager markerManager) {
        this.delegate = delegate;
        this.listenerManager = listenerManager;
        this.map = new MapListeners(delegate, listenerManager);
        this.overlayHost = markerManager;
        CodecWrapper wrapper = new CodecWrapper();
        wrapper.mode = 1;
        wrapper.handler = this;
        MapGestureListener listener = new MapGestureListener(wrapper);
        // Passing markerManager.handler makes the detector run its delayed events, such as long
        // press and tap confirmation, on the main looper; markerManager must already be non-null
        // here.
        GestureDetector detector = new GestureDetector(context, listener, markerManager.handler);
        detector.setOnDoubleTapListener(listener);
        // The detector goes into the wrapper only after the listener exists, because the listener
        // is built from the wrapper first.
        wrapper.detector = detector;
        this.gestureDetector = wrapper;
    }

    /** The map's listeners, with the map delegate they belong to. */
    public static final class MapListeners {
        public final MapViewDelegate delegate;
        public final AmapDelegateListenerManager listeners;

        public MapListeners(MapViewDelegate delegate, AmapDelegateListenerManager listeners) {
            this.delegate = delegate;
            this.listeners = listeners;
        }

        public List getListenerList(int key) {
            // Returns null both when no manager was given and whenever the manager has nothing for
            // the key, so callers must check for null.
            return listeners == null ? null : listeners.getListenerList(key);
        }
    }
}
