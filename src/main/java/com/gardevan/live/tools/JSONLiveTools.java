/*
 * Thin static wrappers over one shared Gson instance, used for parsing and writing the IM payload
 * classes.
 */
package com.gardevan.live.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON of the live module's IM messages (Gson).
 */
public class JSONLiveTools {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Needed for IMMsgBean<T>: a Class cannot carry T, so data would not parse into its payload
     * class.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }
}
