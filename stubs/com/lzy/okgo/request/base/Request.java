// Stand-in for OkGo's com.lzy.okgo.request.base.Request (not served): one HTTP request under
// construction; execute(callback) sends it through OkGo's OkHttpClient and reports on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The URL with the text parameters appended as a query (used by requests without a body). */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build();
    }

    /** A request builder for url carrying OkGo's common headers and this request's tag. */
    protected okhttp3.Request.Builder newBuilder(HttpUrl target) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(target).tag(tag);
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            b.header(h.getKey(), h.getValue());
        }
        return b;
    }

    /** Builds the OkHttp request. */
    public abstract okhttp3.Request generateRequest();

    /** Sends the request; the callback hears of the result on the main thread. */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {
            OkGo.getInstance().runOnMain(() -> {
                callback.onError(Response.<T>error(e, null, null));
                callback.onFinish();
            });
            return;
        }
        // Each request is tried once, so a network failure goes straight to onError, while OkGo by
        // default retries a failed call up to three times before reporting it.
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, e, c, null);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + raw.code() + " " + raw.message()), c, raw);
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    OkGo.getInstance().runOnMain(() -> {
                        callback.onSuccess(Response.success(body, c, raw));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    deliverError(callback, e, c, raw);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable e, final Call c, final okhttp3.Response raw) {
        OkGo.getInstance().runOnMain(() -> {
            callback.onError(Response.<T>error(e, c, raw));
            callback.onFinish();
        });
    }
}
