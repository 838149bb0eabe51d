/*
 * Receives calls from the map's JavaScript page through the web view bridge and turns them into
 * native effects. nativeCall routes each call by name to a handler, and the handlers are also
 * exposed to JS on their own. Handlers find overlays by id in the marker manager, update the
 * shared camera state, report load and render timings, and pass events to listener lists taken
 * from the listener manager. Every listener callback is posted to the UI thread through
 * mapDelegate.runOnUiThread and runs while holding that list's monitor. initWorker and
 * AMapWrapper.onCreate share the pendingInit/ready flags that decide when "createMap" is sent.
 */
package com.autonavi.amap.mapcore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.IAMapJsCallback;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import app.map.CameraManager;
import app.map.DebugFlags;
import app.map.LogUtil;
import app.map.MapCameraState;
import app.map.MapWebController;
import app.map.MarkerManager;
import app.map.StatsReporter;

import java.util.HashMap;
import java.util.List;

@SuppressLint("JavascriptInterface")
public class AMapJSCallBack implements IAMapJsCallback {
	private final AmapDelegateListenerManager listenerManager;
	private final MapWebController aMapJsCall;
	/**
	 * Holds the overlay registry keyed by id, and its mapDelegate is used to post work to the UI
	 * thread.
	 */
	private final MarkerManager glOverlayLayer;
	private final CameraManager glMapState;
	private final Context mContext;
	
	public AMapJSCallBack(Context c, AmapDelegateListenerManager listenerMgr, MarkerManager overlayLayer, 
			CameraManager mapState, MapWebController jsCaller) {
		
		this.listenerManager = listenerMgr;
		this.glOverlayLayer = overlayLayer;
		this.glMapState = mapState;
		this.mContext = c;
		this.aMapJsCall = jsCaller;
	}
	
	// 地图交互事件
	@Override
	@JavascriptInterface
	public void nativeCall(String methodName, Object[] objList) {
		if (methodName != null) {
			if ("log".equals(methodName)) {
				if (objList != null) {
					// Only the first argument is used.
					log(objList[0].toString());
				}
			} else if ("onMapRenderComplete".equals(methodName)) {
				// 首屏渲染完成
				onMapRenderComplete();
			} else if ("initWorker".equals(methodName)) {
				// js代码加载完毕
				initWorker();
			} else if ("onMapLoadComplete".equals(methodName)) {
				// 地图加载完成
				onMapLoadComplete();
			} else if ("onMapClick".equals(methodName)) {
				// 地图单击事件
				if (objList != null) {
					// JS must pass boxed Double values in this order; a different boxed type fails
					// the cast before the handler runs.
					onMapClick((Double) objList[0], (Double) objList[1]);
				}
			} else if ("onPolylineClick".equals(methodName)) {
				// 折线点击事件
				if (objList != null) {
					onPolylineClick((String) objList[0]);
				}
			} else if ("onMarkerClick".equals(methodName)) {
				// 标记点击事件
				if (objList != null) {
					onMarkerClick((String) objList[0]);
				}
			} else if ("onMarkerDragstart".equals(methodName)) {
				// 触发拖拽开始事件
				if (objList != null) {
					onMarkerDragstart((String) objList[0], (Double) objList[1], (Double) objList[2]);
				}
			} else if ("onMarkerDragging".equals(methodName)) {
				// 触发拖拽中事件
				if (objList != null) {
					onMarkerDragging((String) objList[0], (Double) objList[1], (Double) objList[2]);
				}
			} else if ("onMarkerDragend".equals(methodName)) {
				// 触发拖拽结束事件
				if (objList != null) {
					onMarkerDragend((String) objList[0], (Double) objList[1], (Double) objList[2]);
				}
			} else if ("onMapChange".equals(methodName)) {
				// 地图状态开始变化
				if (objList != null) {
					// The order is latitude, longitude, zoom, bearing, tilt; the last three must
					// arrive as Float.
					onMapChange((Double) objList[0], (Double) objList[1], (Float) objList[2], (Float) objList[3], (Float) objList[4]);
				}
			} else if ("onMapChangeFinish".equals(methodName)) {
				// 地图变化结束
				if (objList != null) {
					onMapChangeFinish((Double) objList[0], (Double) objList[1], (Float) objList[2], (Float) objList[3], (Float) objList[4]);
				}
			} else if ("onMapBoundsChange".equals(methodName)) {
				// 地图边界变化
				if (objList != null) {
					onMapBoundsChange((Double) objList[0], (Double) objList[1], (Double) objList[2], (Double) objList[3]);
				}
			} else {
				// An unknown name such as "foo" is logged as "foo not found!!! ", which only shows
				// when DebugFlags.enabled is set.
				log(methodName.concat(" not found!!! "));
			}
		}
	}
	

	@JavascriptInterface
	public void log(String tag) {
		if (DebugFlags.enabled) {
			// Keeps only the text before the first colon, so "render: 12ms" becomes "render".
			if(tag.contains(":")){
				tag = tag.split(":")[0].trim();
			}
			LogUtil.info(tag);
		}
	}
	

	private void onMarkerDrag(Marker marker, double latitude, double longitude) {
		try {
			// Failures are swallowed so that the drag listeners are still notified.
			marker.setPosition(new LatLng(latitude, longitude));
		} catch (Exception e) {

		}
	}

	private void onMarkerTap(Marker marker) {
		// Shows the info window and then centres the camera on the marker; a camera failure is
		// ignored.
		marker.showInfoWindow();
		try {
			glOverlayLayer.mapDelegate.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
		} catch (Exception e) {

		}
	}

	@JavascriptInterface
	public void onMapChange(final double latitude, final double longitude, final float zoom,
							final float bearing, final float tilt) {
		if (glMapState != null) {
			MapCameraState mapState = glMapState.cameraState;
			// The target is replaced only when a coordinate differs; otherwise the existing LatLng
			// instance is kept.
			if (mapState.target.latitude != latitude || mapState.target.longitude != longitude) {
				mapState.target = new LatLng(latitude, longitude);
			}
			mapState.zoom = zoom;
			mapState.bearing = bearing;
			mapState.tilt = tilt;

			MarkerManager markerManager = glMapState.markerManager;
			// Marker updates are posted only when the dispatch state allows it.
			if (markerManager.dispatchState.shouldDispatch()) {
				markerManager.mapDelegate.runOnUiThread(markerManager.dispatchTask);
			}
		}
		// Listener lists are keyed by the hashCode of the listener interface class. A null list
		// means nothing is registered, so nothing is posted.
		final List<AMap.OnCameraChangeListener> list = listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Built from the captured arguments, so each callback sees this event's camera
					// and not later state.
					CameraPosition position = CameraPosition.builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(bearing).tilt(tilt).build();
					// Holding the list's monitor keeps the loop consistent with other code that
					// locks the same list.
					synchronized (list) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).onCameraChange(position);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});

	}

	@JavascriptInterface
	public void onMapChangeFinish(final double latitude, final double longitude, final float zoom,
								  final float bearing, final float tilt) {
		// Unlike onMapChange, this leaves the shared camera state untouched and only notifies
		// listeners.
		final List<AMap.OnCameraChangeListener> list = listenerManager.getListenerList(AMap.OnCameraChangeListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					CameraPosition position = CameraPosition.builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(bearing).tilt(tilt).build();
					synchronized (list) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).onCameraChangeFinish(position);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onMapClick(final double x, final double y) {
		final List<AMap.OnMapClickListener> mapClickList = listenerManager.getListenerList(AMap.OnMapClickListener.class.hashCode());
		if (mapClickList == null) {
			return;
		}

		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (mapClickList) {
						for (int i = 0; i < mapClickList.size(); i++) {
							// x and y become the latitude and longitude, and each listener gets
							// its own new LatLng.
							mapClickList.get(i).onMapClick(new LatLng(x, y));
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	// native定义的方法，被JS页面调用
	@JavascriptInterface
	public void onMapBoundsChange(double d, double d2, double d3, double d4) {

	}

	@JavascriptInterface
	public void onMapLoadComplete() {
		// 统计耗时
		Context context = mContext;
		long currentTimeMillis = System.currentTimeMillis();
		Long launchMark = LogUtil.timings.get("amap_3dmap_launchtime");
		// elapsed is 0 when no launch mark was recorded; with a mark of 1000 and a current time of
		// 1800, 800 ms is reported.
		long elapsed = launchMark != null ? currentTimeMillis - launchMark.longValue() : 0;
		try {
			HashMap<String, Long> params = new HashMap<String, Long>();
			params.put("amap_3dmap_launchtime", elapsed);
			// Reporting failures are ignored so that the ready listeners still run.
			StatsReporter.reportToMa(context, "O028", StatsReporter.buildParams(params));
		} catch (Throwable unused) {}
		
		final List<AMap.OnMapReadyListener> list = listenerManager.getListenerList(AMap.OnMapReadyListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (list) { // 同步多个线程对同一个list的操作
						for (int i = 0; i < list.size(); i++) {
							// Listeners receive a null AMap; the listener installed by
							// AMapWrapper.getMapAsyn ignores it and passes the wrapper's AMap
							// instead.
							list.get(i).onMapReady((AMap) null);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onMapRenderComplete() {
		// 首屏渲染完成
		Context context = mContext;
		long currentTimeMillis = System.currentTimeMillis();
		Long renderMark = LogUtil.timings.get("amap_3dmap_rendertime");
		long elapsed = renderMark != null ? currentTimeMillis - renderMark.longValue() : 0;
		try {
			HashMap<String, Long> params = new HashMap<String, Long>();
			params.put("amap_3dmap_rendertime", elapsed);
			// The background flag is always reported as 0.
			params.put("amap_3dmap_render_background", Long.valueOf(0L));
			StatsReporter.reportToMa(context, "O027", StatsReporter.buildParams(params));
		} catch (Throwable unused) {}
		if (DebugFlags.enabled) {
			LogUtil.info("JAVA-JS首屏渲染完成");
		}
	}

	// JS调用Java,设置pendingInit=true
	@JavascriptInterface
	public void initWorker() {
		aMapJsCall.pendingInit = true;
		// ready is true only if onCreate ran first on the main thread without a pending init. In
		// that case this call sends "createMap" and clears ready; otherwise onCreate sends it
		// later.
		if (aMapJsCall.ready) {
			aMapJsCall.callJsScript("createMap");
			aMapJsCall.ready = false;
		}
		if (DebugFlags.enabled) {
			LogUtil.info("JAVA-JS代码加载完成");
		}
	}
	
	@JavascriptInterface
	public void onMarkerClick(String markerId) {
		// Clicks on unknown ids are ignored without notifying anyone.
		final BaseOverlay overlay = (BaseOverlay) glOverlayLayer.overlays.get(markerId);
		if (overlay == null) {
			return;
		}

		final List<AMap.OnMarkerClickListener> markerClickList = listenerManager.getListenerList(AMap.OnMarkerClickListener.class.hashCode());
		if (markerClickList == null) {
			// With no click listeners registered, the default tap runs on the UI thread.
			glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						onMarkerTap((Marker) overlay);
					} catch (Throwable e) {
						LogUtil.error(e);
					}
				}
			});
			return;
		}

		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (markerClickList) {
						boolean eventHandled = false;
						for (int i = 0; i < markerClickList.size(); i++) {
							// The non-short-circuit OR calls every listener even after one returns
							// true. For example, returns of false then true mark the event
							// handled, so the default tap is skipped.
							eventHandled = eventHandled | markerClickList.get(i).onMarkerClick((Marker) overlay);
						}
						if (eventHandled) {
							return;
						}
					}
					// Reached only when no listener handled the click.
					onMarkerTap((Marker) overlay);
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onMarkerDragend(String str, double d, double d2) {
		// A missing id, or an overlay that is not a Marker, stops here: the null check or the
		// cast.
		final Marker marker = (Marker) glOverlayLayer.overlays.get(str);
		if (marker == null) {
			return;
		}

		// The marker moves on the calling thread before any listener is posted, so listeners see
		// the new position.
		onMarkerDrag(marker, d, d2);
		final List<AMap.OnMarkerDragListener> list = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (list) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).onMarkerDragEnd(marker);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onMarkerDragging(String str, double d, double d2) {
		final Marker marker = (Marker) glOverlayLayer.overlays.get(str);
		if (marker == null) {
			return;
		}

		// Each drag step updates the marker's position even when no drag listener is registered.
		onMarkerDrag(marker, d, d2);
		final List<AMap.OnMarkerDragListener> list = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (list) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).onMarkerDrag(marker);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onMarkerDragstart(String str, double d, double d2) {
		final Marker marker = (Marker) glOverlayLayer.overlays.get(str);
		if (marker == null) {
			return;
		}

		// Drag start also applies the reported position before notifying listeners.
		onMarkerDrag(marker, d, d2);
		final List<AMap.OnMarkerDragListener> list = listenerManager.getListenerList(AMap.OnMarkerDragListener.class.hashCode());
		if (list == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (list) {
						for (int i = 0; i < list.size(); i++) {
							list.get(i).onMarkerDragStart(marker);
						}
					}
				} catch (Throwable e) {
					LogUtil.error(e);
				}
			}
		});
	}

	@JavascriptInterface
	public void onPolylineClick(String str) {
		// The overlay is cast to Polyline only inside the posted task, so a non-polyline id fails
		// there and is logged.
		final BaseOverlay overlay = (BaseOverlay) glOverlayLayer.overlays.get(str);
		if (overlay == null) {
			return;
		}

		final List<AMap.OnPolylineClickListener> mPolylineClickListeners = listenerManager.getListenerList(AMap.OnPolylineClickListener.class.hashCode());
		if (mPolylineClickListeners == null) {
			return;
		}
		glOverlayLayer.mapDelegate.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					synchronized (mPolylineClickListeners) {
						for (int i = 0; i < mPolylineClickListeners.size(); i++) {
							mPolylineClickListeners.get(i).onPolylineClick((Polyline) overlay);
						}
					}
				} catch (Throwable e) {
					// One listener throwing ends the loop for the remaining listeners; the error
					// is only logged.
					LogUtil.error(e);
				}
			}
		});
	}
}
