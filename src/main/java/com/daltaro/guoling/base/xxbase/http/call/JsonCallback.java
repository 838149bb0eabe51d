/*
 * Gives OkGo callbacks parsed objects by handing the response to JsonConvert, with the target type
 * taken from the concrete subclass's generic argument.
 */
package com.daltaro.guoling.base.xxbase.http.call;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.lzy.okgo.callback.Callback;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {
    private Type type;
    private Class<T> clazz;

    @Override
    public T convertResponse(Response response) throws IOException {

        // With neither field set, T is read reflectively and cached in type; the cast needs a
        // subclass declared with a type argument, e.g. new JsonCallback<HttpRoot<Foo>>(){}.
        if (type == null) {
            if (clazz == null) {
                // Resolve T from the generic superclass of the concrete callback
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }else {
            return new JsonConvert<T>(type).convertResponse(response);
        }
    }
}
