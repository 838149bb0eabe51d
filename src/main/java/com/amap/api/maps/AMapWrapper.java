/*
 * Embeds a map inside a host web view and exposes it as an AMap. The constructor gets a map
 * delegate from a lazily created fragment delegate, wraps it in AMap and attaches the delegate's
 * container view to the web view. The lifecycle methods forward to that same fragment delegate.
 * onCreate shares the pendingInit/ready flags with AMapJSCallBack.initWorker, so "createMap" is
 * sent once both sides are ready.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.amap.api.col.jmsl.bv;

import mapfragment.MapFragmentDelegateImpl;
import app.map.MapApi;
import mapkit.MapFragmentDelegate;
import app.map.MapViewDelegate;
import app.map.MapWebController;

public class AMapWrapper {
	
	private MapApi localAMapDelegate;
	private MapFragmentDelegate mapFragmentDelegate;
	
	private AMap aMap;
	
	public AMapWrapper(Context context, IAMapWebView mWebView) {
		// Creates the fragment delegate lazily, so the lifecycle methods later reuse this same
		// instance.
		MapFragmentDelegateImpl delegateImpl = (MapFragmentDelegateImpl) getMapFragmentDelegate();
		if (context != null) {
			// This is written to a static field, so every delegate instance shares the application
			// context.
			MapFragmentDelegateImpl.applicationContext = context.getApplicationContext();
		}
		
		try {
			// If this throws RemoteException, the remaining steps are skipped and aMap stays null.
			localAMapDelegate = delegateImpl.getMapDelegate(mWebView);
			aMap = new AMap(localAMapDelegate);
			
			bv mapOverlayViewGroup = ((MapViewDelegate)this.localAMapDelegate).mapContainer;
			// -1 is MATCH_PARENT, so the map container fills the web view in both directions.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
			mWebView.addView(mapOverlayViewGroup, layoutParams);
		} catch (RemoteException ignored) {} 
	}
	
	public static AMap getAMap(AMapWrapper wrapper) {
		return wrapper.aMap;
	}
	
	/**
	 * 地图就绪后回调
	 */
	public void getMapAsyn(final AMap.OnMapReadyListener readyListener) {
		try {
			((MapViewDelegate) localAMapDelegate).setOnMapReadyListener(new AMap.OnMapReadyListener() {
				@Override
				public void onMapReady(AMap aMap) {
					if (readyListener != null) {
						// The caller gets this wrapper's current AMap, not the instance the
						// delegate passes in.
						readyListener.onMapReady(getAMap(AMapWrapper.this));
					}
				}
			});
		} catch (Throwable unused) {}
	}

	public MapFragmentDelegate getMapFragmentDelegate() {
		if (mapFragmentDelegate == null) {
			mapFragmentDelegate = new MapFragmentDelegateImpl(4);
		}
		return mapFragmentDelegate;
	}
	
	public final void onCreate() {
		MapFragmentDelegate fragmentDelegate = getMapFragmentDelegate();
		MapApi mapDelegate = (MapApi) ((MapFragmentDelegateImpl) fragmentDelegate).mapDelegate;
		if (mapDelegate != null) {
			MapViewDelegate viewDelegate = (MapViewDelegate) mapDelegate;
			MapWebController mapJsCall = viewDelegate.jsBridge;
			if (mapJsCall != null) {
				// 只在主线程触发 createMap
				if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
					// If JS has already loaded (pendingInit), the map is created now; otherwise
					// ready is set so that initWorker sends "createMap" when JS arrives.
					if (mapJsCall.pendingInit) {
						mapJsCall.callJsScript("createMap");
						mapJsCall.ready = false;
					} else {
						mapJsCall.ready = true;
					}
				} else {
					viewDelegate.uiHandler.hasMessages(1);
				}
			}
		}
	}

	public final void onDestroy() {
		try {
			((MapFragmentDelegateImpl) getMapFragmentDelegate()).onDestroy();
			// After this, getAMap returns null, including for any ready callback that is still
			// pending.
			aMap = null;
		} catch (Throwable ignored) {}
	}

	public final void onLowMemory() {
		try {
			getMapFragmentDelegate();
			Log.d("onLowMemory", "onLowMemory run");
		} catch (Throwable ignored) {}
	}

	public final void onPause() {
		try {
			getMapFragmentDelegate();
		} catch (Throwable ignored) {}
	}

	public final void onResume() {
		try {
			getMapFragmentDelegate();
		} catch (Throwable ignored) {}
	}

	public final void onSaveInstanceState(Bundle bundle) {
		try {
			((MapFragmentDelegateImpl) getMapFragmentDelegate()).onSaveInstanceState(bundle);
		} catch (Throwable ignored) {}
	}

	// 触摸事件
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// 透传事件到地图 AMapDelegate
		if (localAMapDelegate != null) {
			((MapViewDelegate)localAMapDelegate).handleTouchEvent(motionEvent);
		}
		// Always reports the event as not consumed.
		return false;
	}

}
