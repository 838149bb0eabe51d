// Stand-in for OkGo's com.lzy.okgo.request.base.BodyRequest (not served): a request that carries a
// body: a JSON string (upJson), a multipart form when files were added, else a url-encoded form.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    protected static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(json, MEDIA_TYPE_JSON);
        if (params.hasFiles()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) b.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    MediaType mt = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                    b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, mt));
                }
            }
            return b.build();
        }
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) b.add(e.getKey(), v);
        }
        return b.build();
    }
}
