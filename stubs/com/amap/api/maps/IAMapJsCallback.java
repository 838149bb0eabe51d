// Stand-in for com.amap.api.maps.IAMapJsCallback (Amap map SDK, not served; not the real SDK): the object the web map page calls into.
package com.amap.api.maps;

public interface IAMapJsCallback {
    void nativeCall(String methodName, Object[] args);
}
