// Stand-in for OkGo's com.lzy.okgo.model.HttpParams (not served): text parameters and file parameters
// of one request, in insertion order. put(..., isReplace) replaces earlier values of the key unless
// false is passed.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(HttpParams other) {
        if (other == null) return;
        urlParamsMap.putAll(other.urlParamsMap);
        fileParamsMap.putAll(other.fileParamsMap);
    }

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }

    /** Every file of the list is sent as its own part under the same key. */
    public void put(String key, List<File> files) {
        putFileParams(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        if (key == null || files == null) return;
        for (File f : files) put(key, f);
    }

    public boolean hasFiles() {
        return !fileParamsMap.isEmpty();
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + ", files=" + fileParamsMap + "}";
    }
}
