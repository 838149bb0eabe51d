// Stand-in for OkGo's com.lzy.okgo.model.Response (not served): the converted body or the failure of
// one request.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;
    private Call rawCall;

    public static <T> Response<T> success(T body, Call call, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawCall = call;
        r.rawResponse = raw;
        return r;
    }

    public static <T> Response<T> error(Throwable e, Call call, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.exception = e;
        r.rawCall = call;
        r.rawResponse = raw;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Call getRawCall() {
        return rawCall;
    }
}
