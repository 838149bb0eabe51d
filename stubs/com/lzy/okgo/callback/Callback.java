// Stand-in for OkGo's request callback (com.lzy.okgo.callback, not served). The project's JsonCallback
// extends it: convertResponse runs on the network thread, then onSuccess or onError, then onFinish
// run on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/**
 * Lacks the onStart and progress callbacks of OkGo's Callback.
 */
public abstract class Callback<T> implements Converter<T> {

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) Log.w("OkGo", "request failed", e);
    }

    public void onFinish() {
    }
}
