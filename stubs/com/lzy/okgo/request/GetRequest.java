// Stand-in for OkGo's com.lzy.okgo.request.GetRequest (not served): GET with the parameters as query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request generateRequest() {
        return newBuilder(urlWithQuery()).get().build();
    }
}
