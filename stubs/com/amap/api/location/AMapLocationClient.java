// Stand-in for com.amap.api.location.AMapLocationClient (Amap location SDK, not served; not the real SDK). It has no
// positioning of its own: it reports the location a setting gives, either setTestLocation(...) (a hook for tests, never
// called by the app) or the system property "amap.stub.location" = "latitude,longitude[,address]". With neither set every
// report is an error fix (code 13, no location). Reports arrive on the main thread, once, or every interval until
// stopLocation(). As in the SDK, a client can only be made after updatePrivacyShow/updatePrivacyAgree were called with true.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.stub.location";

    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private static volatile double[] testLatLng;
    private static volatile String testAddress;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reportTask = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        synchronized (AMapLocationClient.class) {
            if (!(privacyContains && privacyShown && privacyAgreed)) {
                throw new Exception("privacy compliance: call updatePrivacyShow and updatePrivacyAgree with true first");
            }
        }
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Test hook: the location every client reports from now on (address may be null). */
    public static void setTestLocation(double latitude, double longitude, String address) {
        testAddress = address;
        testLatLng = new double[]{latitude, longitude};
    }

    /** Test hook: forget the location given by setTestLocation. */
    public static void clearTestLocation() {
        testLatLng = null;
        testAddress = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        handler.removeCallbacks(reportTask);
        handler.post(reportTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(reportTask);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    /** The fix the current setting gives, made now. */
    public AMapLocation getLastKnownLocation() {
        // Builds a new fix on every call; the Amap SDK returns its cached last fix instead, or
        // null when it has none.
        return makeLocation();
    }

    private void report() {
        if (!started || destroyed) {
            return;
        }
        AMapLocation location = makeLocation();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(reportTask, option.getInterval());
        }
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(location);
        }
    }

    private AMapLocation makeLocation() {
        double[] latLng = testLatLng;
        String address = testAddress;
        if (latLng == null) {
            String prop = System.getProperty(LOCATION_PROPERTY);
            if (prop != null && !prop.trim().isEmpty()) {
                String[] parts = prop.split(",", 3);
                try {
                    latLng = new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
                    address = parts.length > 2 ? parts[2].trim() : null;
                } catch (RuntimeException badValue) {
                    latLng = null;
                }
            }
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (latLng == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location available (set " + LOCATION_PROPERTY + ")");
            return location;
        }
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        if (option.isNeedAddress() && address != null) {
            location.setAddress(address);
        }
        return location;
    }
}
