/*
 * Builds and wires a map that renders inside a web view. The constructor creates the parts in
 * dependency order: the JS bridge, then the marker and camera managers, then the "amapjs"
 * JavaScript callback object, the view container, the info-window holder, UI settings, projection,
 * location layer, style config and gesture handler. Every listener setter stores its callback in
 * one shared listener manager, keyed by the hash code of the listener interface's class, and the
 * gesture handler and location layer read from that same manager. Camera changes and style changes
 * are sent through the JS bridge. Work that must touch views goes through runOnUiThread.
 */
package app.map;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.col.jmsl.bs;
import com.amap.api.col.jmsl.bv;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AMapJSCallBack;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;
import com.daltaro.guoling.main.page_afront.CountdownListener;
import common.Defaults;
import style.MapStyleConfig;
import app.tagged.TaggedWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MapViewDelegate implements MapApi {

    public final Context context;
    public final IAMapWebView webView;
    public final MapWebViewClient webViewClient;
    /**
     * Started at most once from the constructor; it holds this delegate only through a weak
     * reference.
     */
    public AuthThread authThread;
    public boolean authStarted = false;
    /**
     * When true, setInfoWindowAdapter and setMyLocationEnabled return without doing anything.
     */
    public boolean destroyed = false;

    /**
     * Bound to the main looper; runOnUiThread posts here when it is called from any other thread.
     */
    public final CountdownListener uiHandler = new CountdownListener(this, Looper.getMainLooper(), 8);
    /**
     * Shared with the JS callback object, location layer and gesture handler, so a listener set
     * here reaches all of them.
     */
    public final AmapDelegateListenerManager listenerManager = new AmapDelegateListenerManager();
    public final MapWebController jsBridge;
    public final bv mapContainer;
    public final MarkerManager markerManager;
    public final CameraManager cameraManager;
    public final LocationLayer locationLayer;
    public final GestureHandler gestureHandler;
    public final InfoWindowHolder infoWindowManager;
    public final UiSettings uiSettings;
    public final Projection projection;
    public final MapStyleConfig mapStyleConfig;

    /**
     * The order of steps matters: the marker manager needs jsBridge, and the camera manager, JS
     * callback and container all need the marker manager. The info-window holder must exist before
     * it is cross-linked with the container.
     */
    public MapViewDelegate(Context context, IAMapWebView webView) {
        if (DebugFlags.enabled) {
            LogUtil.logDebug("JAVA对象初始化:");
        }
        // Stores the application context, so the fields and helper objects here keep no reference
        // to the caller's context object.
        this.context = context.getApplicationContext();
        this.webView = webView;
        // Sets a static value from the display metrics, so every user of Density sees the scale of
        // the most recently built delegate.
        Density.density = this.context.getResources().getDisplayMetrics().density;
        this.webViewClient = new MapWebViewClient(this.context);
        if (this.authThread == null) {
            AuthThread thread = new AuthThread(0);
            thread.delegateRef = null;
            thread.context = this.context;
            thread.delegateRef = new WeakReference<>(this);
            this.authThread = thread;
            // If start() throws, the error is logged and authStarted stays false.
            if (!this.authStarted) {
                try {
                    this.authThread.setName("AuthThread");
                    this.authThread.start();
                    this.authStarted = true;
                } catch (Throwable e) {
                    LogUtil.logError(e);
                }
            }
        }
        // The bridge is told whether the JS map assets are bundled, as reported by
        // MapsInitializer.
        this.jsBridge = new MapWebController(this.webView, MapsInitializer.isContainsJsMapAssets());
        this.markerManager = new MarkerManager(this, this.jsBridge, this.webViewClient.listener);
        this.cameraManager = new CameraManager(this.markerManager);
        AMapJSCallBack amapjs = new AMapJSCallBack(this.context, this.listenerManager, this.markerManager, this.cameraManager, this.jsBridge);
        // With a null web view, no JavaScript interface or client is registered and the container
        // gets no child view.
        if (this.webView != null) {
            this.webView.addAMapJavascriptInterface(amapjs, "amapjs");
            this.webView.setWebViewClient(this.webViewClient);
        }
        bv container = new bv(this.context);
        container.f = null;
        container.g = true;
        container.k = new AnimationBuilder(container, 12);
        container.l = new Callback(container, 0);
        try {
            container.b = this.markerManager;
            container.a = this;
            container.c = this.context;
            new bs(this.context);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both directions.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            // Index 0 places the web view beneath any children the container adds later.
            if (this.webView instanceof View) {
                container.addView((View) this.webView, 0, params);
            }
        } catch (Throwable e) {
            LogUtil.logError(e);
        }
        this.mapContainer = container;
        InfoWindowHolder holder = new InfoWindowHolder();
        holder.adapter = null;
        holder.usingDefaultAdapter = true;
        holder.infoWindowView = null;
        holder.defaultAdapter = new DefaultInfoWindowAdapter(holder);
        holder.callback = new InfoWindowCallback(holder);
        holder.context = this.context;
        this.infoWindowManager = holder;
        // Locks on the holder, the same lock setInfoWindowAdapter takes, so the two-way link is
        // never seen half-set.
        synchronized (this.infoWindowManager) {
            this.infoWindowManager.mapContainer = this.mapContainer;
            this.mapContainer.j = this.infoWindowManager;
        }
        this.markerManager.infoWindowManager = this.infoWindowManager;
        // Sets the defaults: zoom controls and the scroll, zoom and rotate gestures are on, and
        // tilt is off.
        CartZhItemChildClickListener settingsDelegate = new CartZhItemChildClickListener();
        settingsDelegate.zoomControlsEnabled = true;
        settingsDelegate.scrollGesturesEnabled = true;
        settingsDelegate.zoomGesturesEnabled = true;
        settingsDelegate.rotateGesturesEnabled = true;
        settingsDelegate.tiltGesturesEnabled = false;
        new UiSettingsHandler(settingsDelegate, Looper.getMainLooper());
        settingsDelegate.mapDelegate = this;
        this.uiSettings = new UiSettings(settingsDelegate);
        this.projection = new Projection(new TaggedWrapper(this.jsBridge, 14));
        this.locationLayer = new LocationLayer(this, this.listenerManager);
        MapStyleConfig styleConfig = new MapStyleConfig();
        // Starts at style 1, so a first setMapStyle(1) sends nothing to the page.
        styleConfig.styleId = 1;
        styleConfig.jsBridge = this.jsBridge;
        this.mapStyleConfig = styleConfig;
        this.gestureHandler = new GestureHandler(this, this.context, this.listenerManager, this.markerManager);
        if (DebugFlags.enabled) {
            LogUtil.logDebug("JAVA对象初始化完成:");
        }
    }

    /**
     * The key is the interface's class hash code; each setter below follows the same pattern, one
     * slot per listener type.
     */
    @Override
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnCameraChangeListener.class.hashCode(), listener);
        }
    }

    /**
     * Null entries are skipped, so three options with one null give two markers. The bounds
     * include only non-null positions. With zoomToSpan and at least one marker, the camera fits
     * those bounds with 50 padding. Any exception is logged and null is returned in place of a
     * partial list.
     */
    public final ArrayList addMarkers(ArrayList options, boolean zoomToSpan) {
        try {
            ArrayList markerlist = new ArrayList();
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (int i = 0; i < options.size(); i++) {
                MarkerOptions option = (MarkerOptions) options.get(i);
                if (options.get(i) != null) {
                    markerlist.add(addMarker(option));
                    if (option.getPosition() != null) {
                        builder.include(option.getPosition());
                    }
                }
            }
            if (zoomToSpan && markerlist.size() > 0) {
                moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
            }
            return markerlist;
        } catch (Throwable e) {
            LogUtil.logError(e);
            return null;
        }
    }

    /**
     * Sends the script only when the id changes, passing the id and an empty string as its second
     * argument.
     */
    public final void setMapStyle(int styleId) {
        if (this.mapStyleConfig != null && this.mapStyleConfig.styleId != styleId) {
            this.mapStyleConfig.styleId = styleId;
            ((MapWebController) this.mapStyleConfig.jsBridge).callJsScript("setMapStyle", new Object[]{styleId, ""});
        }
    }

    /**
     * Masking with 0xff strips the pointer index, so a second finger's down event is not treated
     * as ACTION_DOWN. DOWN resets the detector state and turns gesture handling on, UP turns it
     * back on, and other actions keep the current flag. Errors from the detector are swallowed.
     * Map touch listeners are then called in list order while the list is locked, and their
     * failures are reported, not thrown.
     */
    public final void handleTouchEvent(MotionEvent motionEvent) {
        GestureHandler handler = this.gestureHandler;
        int action = motionEvent.getAction() & 0xff;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                handler.handleGestures = true;
            }
        } else {
            handler.gestureDetector.state = 0;
            handler.handleGestures = true;
        }
        if (handler.handleGestures) {
            try {
                handler.gestureDetector.onTouchEvent(motionEvent);
            } catch (Throwable e) {
            }
        }
        try {
            List listeners = handler.listenerManager.getListenerList(AMap.OnMapTouchListener.class.hashCode());
            if (listeners != null && listeners.size() > 0) {
                synchronized (listeners) {
                    for (AMap.OnMapTouchListener listener : (List<AMap.OnMapTouchListener>) listeners) {
                        listener.onTouch(motionEvent);
                    }
                }
            }
        } catch (Throwable e) {
            try {
                CrashReporter.logException("AMapGesture", "onTouchHandler", e);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void setInfoWindowAdapter(AMap.InfoWindowAdapter infoWindowAdapter) {
        if (this.destroyed) {
            return;
        }
        InfoWindowHolder holder = this.infoWindowManager;
        if (holder != null) {
            synchronized (holder) {
                holder.adapter = infoWindowAdapter;
                // without an adapter, fall back to the default one
                if (infoWindowAdapter == null) {
                    holder.adapter = holder.defaultAdapter;
                    holder.usingDefaultAdapter = true;
                } else {
                    holder.usingDefaultAdapter = false;
                }
                // container.a was set to this delegate in the constructor, so the callback goes
                // through this class's runOnUiThread after container.e is cleared.
                bv container = holder.mapContainer;
                if (container != null) {
                    Callback task = container.l;
                    container.e = null;
                    container.a.runOnUiThread(task);
                }
            }
        }
    }

    /**
     * Moves without animation (false) and passes the camera manager's current zoom along.
     */
    public final void moveCamera(CameraUpdate cameraUpdate) {
        if (this.jsBridge != null) {
            this.jsBridge.moveCamera(cameraUpdate, false, this.cameraManager.cameraState.zoom);
        }
    }

    /**
     * Runs the task at once on the main thread and posts it otherwise; a null runnable is ignored.
     */
    public final void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.uiHandler.post(runnable);
            }
        }
    }

    /**
     * Nothing changes on the source unless one is set. Enabling activates it and creates the
     * overlay only if none exists. Disabling destroys the overlay before deactivating the source.
     * The enabled flag is recorded even without a source, but it is skipped if an earlier step
     * throws.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        if (this.destroyed) {
            return;
        }
        LocationLayer layer = this.locationLayer;
        try {
            LocationSource source = layer.locationSource;
            if (source != null) {
                if (enabled) {
                    source.activate(layer.locationChangedListener);
                    if (layer.locationOverlay == null) {
                        layer.locationOverlay = new MyLocationOverlay(layer.mapDelegate, Defaults.INSTANCE);
                    }
                } else {
                    MyLocationOverlay overlay = layer.locationOverlay;
                    if (overlay != null) {
                        overlay.destroy();
                        layer.locationOverlay = null;
                    }
                    layer.locationSource.deactivate();
                }
            }
            layer.myLocationEnabled = enabled;
        } catch (Throwable e) {
            CrashReporter.logException("MyLocationLayer", "setMyLocationEnabled", e);
            LogUtil.logError(e);
        }
    }

    /**
     * Builds a fresh position from the camera manager's cached state, not by asking the page.
     */
    public final CameraPosition getCameraPosition() {
        MapCameraState state = this.cameraManager.cameraState;
        return CameraPosition.builder().target(state.target).zoom(state.zoom).bearing(state.bearing).tilt(state.tilt).build();
    }

    /**
     * Returns null when there is no style config. The stats event is reported once per process;
     * the static flag is set only after a successful report, so a failed report is tried again on
     * the next call. A non-empty stored "mc" value under "approval_number" wins over the built-in
     * string.
     */
    public final String getPreviewApprovalNumber() {
        if (this.mapStyleConfig == null) {
            return null;
        }
        if (!StatsReporter.bzPreviewReported) {
            try {
                HashMap map = new HashMap<>();
                map.put("amap_3dmap_bzmapreview", 1);
                StatsReporter.report(this.context, "O031", StatsReporter.encode(map));
                StatsReporter.bzPreviewReported = true;
            } catch (Throwable e) {
            }
        }
        String number = (String) Density.getPreference(this.context, "approval_number", "mc", "");
        if (!TextUtils.isEmpty(number)) {
            return number;
        }
        return "GS(2019)6379号";
    }

    /**
     * Same flow as getPreviewApprovalNumber but without the style-config check, with its own
     * static flag, event and the stored "si" value.
     */
    public final String getWxPreviewApprovalNumber() {
        if (!StatsReporter.wxPreviewReported) {
            try {
                HashMap map = new HashMap<>();
                map.put("amap_3dmap_wxmapreview", 1);
                StatsReporter.report(this.context, "O032", StatsReporter.encode(map));
                StatsReporter.wxPreviewReported = true;
            } catch (Throwable e) {
            }
        }
        String number = (String) Density.getPreference(this.context, "approval_number", "si", "");
        if (!TextUtils.isEmpty(number)) {
            return number;
        }
        return "GS(2020)617号";
    }

    @Override
    public final void setOnMapClickListener(AMap.OnMapClickListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMapClickListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnMapLongClickListener(AMap.OnMapLongClickListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMapLongClickListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMapTouchListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnMapReadyListener(AMap.OnMapReadyListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMapReadyListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMarkerClickListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnMarkerDragListener(AMap.OnMarkerDragListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMarkerDragListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnInfoWindowClickListener.class.hashCode(), listener);
        }
    }

    @Override
    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnPolylineClickListener.class.hashCode(), listener);
        }
    }

    /**
     * Returns null for null options. Registers a clone, not the caller's object, after the manager
     * prepares it and issues a "MARKER" id. Registration comes last, after the Marker holds that
     * same id and options.
     */
    public final Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        MarkerOptions clonedOptions = options.clone();
        this.markerManager.prepare(clonedOptions);
        String id = this.markerManager.generateId("MARKER");
        Marker marker = new Marker(this.markerManager, clonedOptions, id);
        this.markerManager.register(id, marker, clonedOptions);
        return marker;
    }

    @Override
    public final void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) {
        if (this.listenerManager != null) {
            this.listenerManager.setListener(AMap.OnMyLocationChangeListener.class.hashCode(), listener);
        }
    }
}
