/*
 * Holds one cached network response: its tag, cache time, expiry and payload. setContent turns a
 * stored string into a payload of the type given by CacheData's type argument. resolveDataType
 * reads that argument from the runtime class, so a concrete type is found only when a subclass
 * fixes it, for example new CacheData<User>(){}.
 */
package com.lornelio.xbase.plug;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求数据缓存
 */
public class CacheData<T> {
    private String cacheTag;
    private long cacheTime;
    private T data;// 缓存的数据 GSON数据
    /**
     * -1 means no expiry was set. Nothing in this class reads this value, so callers must enforce
     * it themselves.
     */
    private long outTime = -1;// 失效时间 单位毫秒 ，开发者自己处理

    public static Type getClassType(Class<?> clas) {
        return clas.getTypeParameters()[0];
    }

    private Type resolveDataType() {
        Type superType = this.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        // This is the fallback when the superclass is not parameterized, as with a plain
        // CacheData. It yields the type variable T itself, not a concrete class.
        return getClassType(this.getClass());
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public T getData() {
        return data;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    // 将缓存内容转成JAVABEAN
    public void setContent(String content) {
        // Parsing is driven by the type argument the runtime class supplies to CacheData, so content
        // is only parsed after the type has been resolved here.
        Type type = resolveDataType();
        try {
            // When the resolved type is String, the content is stored unparsed and JSON parsing is
            // skipped.
            if (String.class.equals(type)) {
                this.data = (T) content;
            } else {
                this.data = JSON.parseObject(content, type);
                if (data == null) {
                    throw new RuntimeException("gson解析异常");
                }
            }
        } catch (Exception e) {
            Log.e("", "gson解析出错");
            // Both a parse exception and a null parse result end here. The rethrown exception
            // carries only the message, not the original cause.
            throw new RuntimeException("gson解析异常");
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }
}
