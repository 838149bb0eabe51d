// Stand-in for OkGo's com.lzy.okgo.model.HttpHeaders (not served): named header values, in insertion
// order; put replaces an earlier value of the same name.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) return;
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    @Override
    public String toString() {
        return "HttpHeaders" + headersMap;
    }
}
