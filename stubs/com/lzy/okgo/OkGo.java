// Stand-in for OkGo (com.lzy.okgo, not served): hands requests to OkHttp 4 and delivers results on the
// main thread through a Handler on the main Looper; common headers go with every request. The shared client carries LocalServerInterceptor,
// the one setting that points the app's *.example hosts at a server on this machine.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.interceptor.LocalServerInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static volatile OkGo instance;

    private OkHttpClient okHttpClient;
    private Handler delivery;
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkGo() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LocalServerInterceptor())
                .build();
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) instance = new OkGo();
            }
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Headers sent with every later request (a header of the same name is replaced). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    /** A copy of the common headers as they stand now. */
    public HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.put(commonHeaders);
        }
        return copy;
    }

    /** Runs the task on the main thread (queued behind what the main Looper already holds). */
    public void runOnMain(Runnable task) {
        Handler h = delivery;
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            delivery = h;
        }
        h.post(task);
    }
}
