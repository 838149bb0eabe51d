/*
 * Drives a map page in an IAMapWebView by turning Java calls into javascript: URLs or
 * evaluateJavascript calls. On the main thread the work goes straight to the WebView. From any
 * other thread it is wrapped in a message for the handler, which is given the main looper; that
 * message carries either the URL or a callback as its object, plus the script under js_call_key.
 * loadMapPage loads the page at most once, and moveCamera turns camera updates into setBounds or
 * moveCamera script calls.
 */
package app.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.ValueCallback;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapWebView;
import com.daltaro.guoling.main.page_afront.CountdownListener;

/**
 * Web map JS bridge controller.
 */
public final class MapWebController {
    public final IAMapWebView webView;
    public CountdownListener handler;
    public boolean pendingInit;
    public boolean ready;
    /**
     * Set by the first loadMapPage call, so every later call returns at once.
     */
    public boolean initialized;

    public MapWebController(IAMapWebView webView, boolean autoInit) {
        this.handler = null;
        this.pendingInit = false;
        this.ready = false;
        this.initialized = false;
        this.webView = webView;
        // Given the main looper; the off-thread paths in loadUrlOnMain and callJsWithCallback send
        // their messages to this handler, and autoInit loads the page immediately.
        this.handler = new CountdownListener(this, Looper.getMainLooper(), 9);
        if (autoInit) {
            loadMapPage();
        }
    }

    // --- main-thread dispatch helpers ---

    /**
     * Loads a URL in the WebView, posting to the main thread if needed.
     */
    public void loadUrlOnMain(String url) {
        // Compares threads, not loopers. Off the main thread the URL travels as msg.obj with no
        // data bundle, unlike the callback messages.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.webView.loadUrl(url);
        } else {
            Message msg = this.handler.obtainMessage();
            msg.obj = url;
            this.handler.sendMessage(msg);
        }
    }

    // --- core call methods ---

    /**
     * Calls a JS function on the map page through a javascript: URL.
     */
    public void callJsScript(String functionName, Object... args) {
        // With no WebView the call is dropped without any error.
        if (this.webView == null) return;
        String js = buildJavascript(functionName, args);
        if (DebugFlags.logEnabled) {
            DebugLogger.log(111, MapWebController.class.getSimpleName(), "callJS", js);
        }
        loadUrlOnMain(js);
    }

    /**
     * Evaluates a JS call and passes the result to the callback.
     */
    public void callJsWithCallback(String functionName, ValueCallback callback, Object... args) {
        if (this.webView == null) return;
        String js = buildJavascript(functionName, args);
        if (DebugFlags.logEnabled) {
            DebugLogger.log(111, MapWebController.class.getSimpleName(), "callJsWithCallback", js);
        }
        // On the main thread the result goes to the callback directly; otherwise the script is put
        // in the bundle and the callback in msg.obj.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.webView.evaluateJavascript(js, callback);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("js_call_key", js);
        Handler handler = this.handler;
        Message msg = handler.obtainMessage();
        msg.setData(bundle);
        msg.obj = callback;
        handler.sendMessage(msg);
    }

    // --- public API ---

    public void loadMapPage() {
        if (this.initialized) return;
        this.initialized = true;
        // The world vector map setting decides whether foreignStyle is added to the page query;
        // the debug, worker preload and language flags are passed in both cases.
        boolean isWorldMap = com.amap.api.maps.MapsInitializer.isLoadWorldVectorMap();
        String worldStyle = com.amap.api.maps.MapsInitializer.getWorldVectorMapStyle();
        String lang = com.amap.api.maps.MapsInitializer.getMapLanguage();
        if (isWorldMap) {
            loadUrlOnMain("file:///android_asset/liteAmap.html?platform=Androidf&foreignStyle=" + worldStyle + "&isDebug=" + com.amap.api.maps.MapsInitializer.isDebugMode() + "&isPreLoadWorkerJs=" + com.amap.api.maps.MapsInitializer.isPreLoadWorkerJS() + "&language=" + lang);
        } else {
            loadUrlOnMain("file:///android_asset/liteAmap.html?platform=Androidf&isDebug=" + com.amap.api.maps.MapsInitializer.isDebugMode() + "&isPreLoadWorkerJs=" + com.amap.api.maps.MapsInitializer.isPreLoadWorkerJS() + "&language=" + lang);
        }
    }

    public void moveCamera(CameraUpdate update, boolean animated, float zoomDelta) {
        // Updates that have no factory delegate are ignored.
        if (update == null || update.getCameraUpdateFactoryDelegate() == null) return;
        switch (update.getCameraUpdateFactoryDelegate().nowType) {
            case newLatLngBounds:
            case newLatLngBoundsWithSize:
                // Each padding is divided by the screen density, so paddingTop 30 at density 3 is
                // sent as 10. The four values go in a JsArgs array literal, placed after the
                // northeast and southwest points and the animated flag.
                callJsScript("setBounds", update.getCameraUpdateFactoryDelegate().bounds.northeast, update.getCameraUpdateFactoryDelegate().bounds.southwest, Boolean.valueOf(animated), new JsArgs("[" + (update.getCameraUpdateFactoryDelegate().paddingTop / Density.density) + "," + (update.getCameraUpdateFactoryDelegate().paddingBottom / Density.density) + "," + (update.getCameraUpdateFactoryDelegate().paddingLeft / Density.density) + "," + (update.getCameraUpdateFactoryDelegate().paddingRight / Density.density) + "]"));
                return;
            case zoomIn:
            case zoomOut:
            case zoomBy:
                // A relative zoom becomes an absolute zoomTo, so amount 2 with zoomDelta 14 gives
                // zoomTo(16).
                update = CameraUpdateFactory.zoomTo(update.getCameraUpdateFactoryDelegate().amount + zoomDelta);
                callJsScript("moveCamera", update.toString(), Boolean.valueOf(animated));
                return;
            default:
                break;
        }
        // Zoom cases have already returned above; other types are sent once
        // with the update unchanged.
        callJsScript("moveCamera", update.toString(), Boolean.valueOf(animated));
    }

    /**
     * Joins the arguments with commas, wrapping String values in double quotes and using toString
     * for the others, and skips null entries. For example, buildJavascript("setZoom", "a", 3)
     * returns javascript:setZoom("a",3).
     */
    public static String buildJavascript(String functionName, Object... args) {
        StringBuffer sb = new StringBuffer();
        int n = args.length;
        for (int i = 0; i < n; i++) {
            if (args[i] != null) {
                if (args[i] instanceof String) {
                    sb.append('\"');
                    sb.append(args[i].toString());
                    sb.append('\"');
                } else {
                    sb.append(args[i].toString());
                }
                if (i != n - 1) {
                    sb.append(",");
                }
            }
        }
        return "javascript:" + functionName + "(" + sb.toString() + ")";
    }
}
