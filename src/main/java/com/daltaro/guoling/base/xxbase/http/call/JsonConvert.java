/*
 * OkGo converter that reads the whole response body as text and parses it with Convert's Gson into
 * the configured type. HttpRoot results have their code passed to CommonUtils.handleAuthError
 * before being returned.
 */
package com.daltaro.guoling.base.xxbase.http.call;

import android.text.TextUtils;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.tools.CommonUtils;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return null;
        // string() consumes the body, so nothing else can read it afterwards; an empty body
        // returns null without parsing.
        String string = body.string();
        if (TextUtils.isEmpty(string)) return null;

        // Type priority: the type field, then clazz, then a subclass's type argument, then String;
        // a plain new JsonConvert<>() has Object as superclass, so it parses as String.
        Type type = this.type;
        if (type == null) {
            Class<T> clazz = this.clazz;
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                if (genType instanceof ParameterizedType) {
                    type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                }
            } else {
                type = clazz;

            }
        }

        if (type == null) {
            type = String.class;
        }

        T t = Convert.fromJson(string, type);

        //统一处理服务器异常
        if (t instanceof HttpRoot ) {
            CommonUtils.handleAuthError(((HttpRoot) t).code);
        }

        return t;
    }
}
