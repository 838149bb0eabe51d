/*
 * Null-returning JSON helpers layered on Convert's shared Gson. Most methods catch any exception,
 * log it through LogUtils and return null, so callers check for null instead of catching. toJSON
 * returns an empty string on failure, while toJson lets exceptions through. The class also builds
 * List element types, parses into a String-to-Object map, and copies one model into another class
 * through a JSON tree.
 */
package com.daltaro.guoling.base.xxbase.http.call;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JSONTools {

    public static final Type buildType(Class<?> type) {

        // Builds the type List<type> for Gson; e.g. buildType(String.class) stands for
        // List<String>, without a TypeToken subclass.
        return $Gson$Types.newParameterizedTypeWithOwner(null, List.class, type);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return Convert.fromJson(json, classOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }

    }



    public static <T> T fromJsonMap(String json) {
        try {
            // Parses into Map<String, Object>; under Convert's LONG_OR_DOUBLE policy whole numbers
            // become Long and nested objects become maps, and the result is cast unchecked to
            // whatever T the caller names.
            return Convert.fromJson(json, MAP_TYPE);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }

    }

    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
    }.getType();


    /**
     * 将一个对象A的内容转换为对象B，尽量使用json作为中间媒介实现内容转换
     */
    public static <A, T> T modelAconvertoB(A modelA, Class<T> classZ) {
        if (modelA == null) {
            return null;
        }
        // Only an exact class match returns the same instance uncopied; a subclass of classZ is
        // still converted.
        if (modelA.getClass() == classZ) {
            return (T) modelA;
        }
        try {
            // Goes through a JsonElement tree rather than a string, so fields are matched by their
            // serialized names.
            return Convert.fromJson(Convert.toJsonTree(modelA), classZ);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Any serialization failure yields "" and is not logged.
     */
    public static final String toJSON(Object o) {
        try {
            return Convert.toJson(o);
        } catch (Exception e) {
            return "";
        }
    }



    public static String toJson(Object object) {
        return Convert.toJson(object);
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        try {
            return Convert.fromJson(json, classOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return Convert.fromJson(json, typeOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        try {
            return Convert.fromJson(json, typeOfT);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken typeToken) {
        try {
            return Convert.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, TypeToken typeToken) {
        try {
            return Convert.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }


}
