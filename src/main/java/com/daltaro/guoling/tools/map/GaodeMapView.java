/*
 * Hosts an AMap map drawn inside a GaodeWebView. iniView finds the web view and the locate button,
 * then initMap wraps the web view in a MapWebViewAdapter, builds an AMapWrapper, calls onCreate
 * and requests the map asynchronously through a MapReadyListener. The map and location fields are
 * not assigned in this class, and moveToCurrentLocation needs both. dispatchTouchEvent stops a
 * scrolling parent from taking gestures while a finger is on the map.
 */
package com.daltaro.guoling.tools.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.core.MapWebViewAdapter;

import app.mapui.MapReadyListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapWrapper;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class GaodeMapView extends BaseXViewGroup {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public GaodeWebView webView;
    public AMap map;
    public AMapWrapper mapWrapper;
    public ImageView locateButton;

    public AMapLocation location;
    /**
     * Starts true. The locate button sets it back to true, and nothing in this class sets it
     * false.
     */
    public boolean followLocation = true;

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public LocationSource.OnLocationChangedListener locationListener;

    public GaodeMapView(Context context) {
        super(context);
    }

    public GaodeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gaode_map;
    }

    @Override
    public final void iniView() {
        super.iniView();
        webView = findViewById(R.id.map_web);
        locateButton = findViewById(R.id.btn_location);
        initMap();
    }

    @Override
    public final void initListener() {
        super.initListener();
        locateButton.setOnClickListener(v -> {
            followLocation = true;
            moveToCurrentLocation();
        });
    }

    /**
     * Does nothing until both the map and a location are present. Otherwise it animates to the
     * location at zoom level 17.
     */
    public final void moveToCurrentLocation() {
        if (map != null && location != null) {
            LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 17));
        }
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses getAction rather than the masked action, so secondary-pointer events match no case
        // and leave the parent's interception unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 告诉父布局/ScrollView：地图正在接管手势
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指抬起时恢复父布局的拦截
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // The event still goes through normal dispatch whatever was requested of the parent, so
        // the map receives every gesture.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs from iniView after webView is found, because the adapter wraps it. onCreate is called
     * before the asynchronous map request.
     */
    private void initMap() {
        MapWebViewAdapter adapter = new MapWebViewAdapter(webView);
        mapWrapper = new AMapWrapper(getContext(), adapter);
        mapWrapper.onCreate();
        mapWrapper.getMapAsyn(new MapReadyListener(this));
    }

}
