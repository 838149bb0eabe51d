/*
 * Static helpers that start OkGo GET and POST requests, each tagged with its own URL and finished
 * through the caller's StringCallBack. The Map variants copy the entries into HttpParams first.
 * The postMd5 variants also add a random six-digit salt and the sign that SignUtil computes from
 * it, and postSms goes through the same signed path.
 */
package com.daltaro.guoling.base.xxbase.http;

import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import security.SignUtil;

import java.security.SecureRandom;
import java.util.Map;

public class OKHttp {
    private static final SecureRandom SALT_RANDOM = new SecureRandom();

    private static int nextSalt() {
        // nextInt(900000) gives 0 to 899,999, so every salt lies between 100,000 and 999,999 and
        // always has six digits.
        return 100000 + SALT_RANDOM.nextInt(900000);
    }

    public static <T> void post(Map map, String str, StringCallBack<T> stringCallBack) {
        HttpParams httpParams = new HttpParams();
        if (map != null) {
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                // Skips entries whose key or value is null and sends the rest as toString() text,
                // so an empty or null map gives a request with no form parameters.
                if (key != null && value != null) {
                    httpParams.put(key.toString(), value.toString(), new boolean[0]);
                }
            }
        }
        ((PostRequest) ((PostRequest) OkGo.post(str).tag(str)).params(httpParams)).execute(stringCallBack);
    }

    public static <T> void postMd5(Map map, String str, StringCallBack<T> stringCallBack) {
        HttpParams httpParams = new HttpParams();
        if (map != null) {
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                if (key != null && value != null) {
                    httpParams.put(key.toString(), value.toString(), new boolean[0]);
                }
            }
        }
        // The salt is drawn fresh on each call and only the salt goes into SignUtil.sign, so the
        // signature does not depend on the other parameters.
        int random = nextSalt();
        httpParams.put("salt", random, new boolean[0]);
        httpParams.put("sign", SignUtil.sign(random), new boolean[0]);
        ((PostRequest) ((PostRequest) OkGo.post(str).tag(str)).params(httpParams)).execute(stringCallBack);
    }

    public static <T> void get(String str, StringCallBack<T> stringCallBack) {
        ((GetRequest) OkGo.get(str).tag(str)).execute(stringCallBack);
    }

    public static <T> void postSms(Map map, String str, StringCallBack<T> stringCallBack) {
        // Same request as postMd5, including salt and sign.
        postMd5(map, str, stringCallBack);
    }

    public static <T> void post(HttpParams httpParams, String str, StringCallBack<T> stringCallBack) {
        ((PostRequest) ((PostRequest) OkGo.post(str).tag(str)).params(httpParams)).execute(stringCallBack);
    }

    public static <T> void get(Map map, String str, StringCallBack<T> stringCallBack) {
        HttpParams httpParams = new HttpParams();
        if (map != null) {
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                if (key != null && value != null) {
                    httpParams.put(key.toString(), value.toString(), new boolean[0]);
                }
            }
        }
        ((GetRequest) ((GetRequest) OkGo.get(str).tag(str)).params(httpParams)).execute(stringCallBack);
    }

    /**
     * The first String is the JSON body and the second is the URL, the reverse of how the other
     * String-taking helpers read their arguments.
     */
    public static <T> void post(String str, String str2, StringCallBack<T> stringCallBack) {
        ((PostRequest) ((PostRequest) OkGo.post(str2).tag(str2)).upJson(str)).execute(stringCallBack);
    }

    public static <T> void postMd5(HttpParams httpParams, String str, StringCallBack<T> stringCallBack) {
        // Writes salt and sign into the caller's HttpParams object itself, so reusing that object
        // for another request carries the old pair along until this method overwrites them.
        int random = nextSalt();
        httpParams.put("salt", random, new boolean[0]);
        httpParams.put("sign", SignUtil.sign(random), new boolean[0]);
        ((PostRequest) ((PostRequest) OkGo.post(str).tag(str)).params(httpParams)).execute(stringCallBack);
    }
}
