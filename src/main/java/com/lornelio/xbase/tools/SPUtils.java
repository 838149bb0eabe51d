/*
 * Thin static wrappers over SharedPreferences: most methods work on the fixed FILE_NAME file in
 * private mode, while clearFile and the four-argument put and get take a file name. Writes pick
 * the editor method from the value's runtime type and save with a synchronous commit. Reads pick
 * the getter from the default value's type, so the default decides what type comes back. No state
 * is kept between calls; each call fetches the preferences again.
 */
package com.lornelio.xbase.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SpUtils
 * 1.存储默认的SP文件
 * 2.可以存储其他的SP文件
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "sp_common";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context 上下文
     * @param key     保存数据的key
     * @param object  保存数据的value
     */
    public static void put(Context context, String key, Object object) {
        //指定操作的文件名称
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Each call opens its own editor and commits once, so several puts cost several disk
        // writes.
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any value that is not Boolean, Float, Integer or Long lands here and is cast to
            // String, so callers may pass only those five types; a Double, for example, throws
            // ClassCastException.
            editor.putString(key, (String) object);
        }

        //提交保存
        editor.commit();
    }

    /**
     * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        //指定操作的文件名称
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The stored value must have the default's type: a key saved with put(ctx, k, 5L) must be
        // read with a Long default such as 0L, since an Integer 0 selects getInt, which fails on a
        // stored Long.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        // A null default, or one of any other type, returns null without reading the key.
        return null;
    }

    /**
     * 移除某个key值已经对于的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Empties only FILE_NAME; other files need clearFile.
        editor.clear();
        editor.commit();
    }

    /**
     * 清除文件所有数据
     */
    public static void clearFile(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否已经存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The map holds every key of FILE_NAME with its stored object type.
        return sp.getAll();
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context  上下文
     * @param fileName sp文件名
     * @param key      保存数据的key
     * @param object   保存数据的value
     */
    public static void put(Context context, String fileName, String key, Object object) {
        //指定操作的文件名称
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Same dispatch as the two-argument put, only against the given file; the same
            // five-type rule applies.
            editor.putString(key, (String) object);
        }

        //提交保存
        editor.commit();
    }

    /**
     * 得到保存数据的方法，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context       上下文
     * @param fileName      sp文件名
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        //指定操作的文件名称
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof String) {
            // Same rule as the three-argument get: the default's type picks the getter, and null
            // comes back for any other default.
            return sp.getString(key, (String) defaultObject);
        }
        return null;
    }
}
