/*
 * Answers upload requests at once. A null info returns 1901, and any other returns
 * RouteSearcher.CODE_INVALID_USER_KEY. uploadRunning is set only for the length of the call.
 */
package map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.nearby.UploadInfo;

import app.map.HandlerProvider;
import app.map.RouteSearcher;

/**
 * Nearby search core of the Amap search SDK stand-in: uploads of the user's position are answered
 * with a result code; no nearby service is reachable, so an upload gets the licence error.
 */
public final class NearbySearchImpl {
    public final Context context;
    public final Handler handler;
    /** The nearby listener the results go to. */
    public Object searchListener;
    /** Whether an upload is running (a second one is then answered with 2200). */
    public volatile boolean uploadRunning;

    public NearbySearchImpl(Context context) {
        // Keeps the application context rather than the one passed in; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = HandlerProvider.get();
    }

    /** Uploads the position; returns the result code (1000 success, else an error code). */
    public int uploadNearbyInfo(UploadInfo info) {
        if (info == null) {
            return 1901;
        }
        // The flag is raised before the answer is chosen and cleared in finally.
        uploadRunning = true;
        try {
            return RouteSearcher.CODE_INVALID_USER_KEY;
        } finally {
            uploadRunning = false;
        }
    }
}
