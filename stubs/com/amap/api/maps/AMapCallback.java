// Stand-in for com.amap.api.maps.AMapCallback (Amap map SDK, not served; not the real SDK): receives the answer of an asynchronous map call.
package com.amap.api.maps;

public interface AMapCallback<T> {
    void onCallback(T result);
}
