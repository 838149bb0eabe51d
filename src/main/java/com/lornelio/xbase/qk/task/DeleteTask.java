/*
 * Sends a DELETE request through OkHttp and reports the outcome through BaseTask. run may first
 * wait out the tag's delay, then moves the parameters into the query string, sends an empty form
 * body with the model's headers and enqueues the call. A cancelled call reports cancel and any
 * other transport failure reports ERR_NET. Any body that is read goes to setResultData for
 * parsing, whatever the status code.
 */
package com.lornelio.xbase.qk.task;

import android.util.Log;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public class DeleteTask extends BaseTask {
    private RequestInfo requestInfo;
    private CommonModel commonModel;

    public DeleteTask(CommonModel commonModel, RequestBack mBack, RequestInfo requestInfo) {
        super(commonModel, mBack, requestInfo);
        this.commonModel = commonModel;
        this.requestInfo = requestInfo;
    }

    @Override
    public void run() {
        // Only tagged requests wait. An interrupted sleep is ignored and the isLast check still
        // runs, dropping a request superseded by a newer one with the same tag.
        if (commonModel.getTag() != null && !"".equals(commonModel.getTag())) {
            try {
                Thread.sleep(commonModel.getWaitTime());
            } catch (InterruptedException e) {
            }
            if (!requestInfo.isLast(commonModel.getTag(), commonModel.getRequestTime())) {
                return;
            }
        }
        // handleURL rewrites the model's URL and throws when the parameters hold files or objects.
        // The throw happens here, before any call exists, so no callback runs.
        handleURL();
        Log.i(":delete请求", commonModel.getUrl());
        RequestBody body;


        List<String> encodedNames = new ArrayList<>();
        List<String> encodedValues = new ArrayList<>();
        // Both lists are empty, so the body carries no fields and all parameters travel in the
        // query string.
        body = new FormBody(encodedNames, encodedValues);
        Request.Builder builder = new Request.Builder();
        builder.url(commonModel.getUrl());
        // The model's tagId becomes the OkHttp request tag, or an empty string when it is unset.
        builder.tag(commonModel.getTagId() != null ? commonModel.getTagId() : "");
        builder.method("DELETE", body);
        HashMap<String, String> headers = commonModel.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request postRequest = builder.build();
        Call call = requestInfo.getClient().newCall(postRequest);
        // The call is registered before enqueue, and both callback paths remove it when OkHttp
        // reports back.
        requestInfo.addCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestInfo.removeCall(call);
                // The cast relies on OkHttp's internal RealCall. A cancelled call reports onCancel
                // instead of a network error.
                RealCall r = (RealCall) call;
                if (r.isCanceled()) {
                    Log.e("aaaa", "用户取消了这次请求" + r.getOriginalRequest().url());
                    setBackCancel();
                } else {
                    setBackFail(ERR.ERR_NET);
                }
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                //处理服务器返回的消息
                requestInfo.removeCall(call);
                Log.d("net", "获取数据成功了");
                Log.d("net", "response.code()==" + httpResponse.code());
                try {
                    // The status code is not checked, so an error page body is parsed like any
                    // other; only a failed read reports ERR_NET.
                    String responseBody = httpResponse.body().string();


                    setResultData(responseBody);

                } catch (IOException ex) {
                    setBackFail(ERR.ERR_NET);
                    Log.d("net", "网络异常中断");
                }
            }
        });
    }

    /**
     * Any file, or any value that is neither a String nor a primitive wrapper, counts as an
     * object. A null value also counts, because isPrimitive returns false for it.
     */
    private boolean hasObj() {
        if (commonModel.getParameter_file().size() > 0) {
            return true;
        } else {
            for (Map.Entry<String, Object> entry : commonModel.getParameter_obj().entrySet()) {
                if (entry != null) {
                    boolean is = isPrimitive(entry.getValue());
                    if (!is) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isPrimitive(Object obj) {
        boolean isPrimitive = false;
        try {
            // Wrapper classes expose a static TYPE field, and Integer.TYPE is int.class, so 5
            // passes. Other classes lack the field, so getField throws and the flag stays false,
            // as it also does for null.
            isPrimitive = ((Class<?>) obj.getClass().getField("TYPE").get(null)).isPrimitive();
        } catch (Exception e) {
        }
        if (isPrimitive) {
            return true;
        }
        if (obj instanceof String) {
            return true;
        }
        return false;
    }

    public void handleURL() {
        if (commonModel.getParameter_file().size() > 0 || hasObj()) {
            throw new RuntimeException("传输含有对象或文件不能使用Method.GET");
        } else {
            // An empty parameter map leaves the URL unchanged.
            if (commonModel.getParameter_obj().size() > 0) {
                StringBuilder builder = new StringBuilder(commonModel.getUrl());
                // A URL with a "?" already gets an "&" before the pairs unless it ends in "?" or
                // "&".
                if (!builder.toString().contains("?")) {
                    builder.append("?");
                } else if (!builder.toString().endsWith("?") && !builder.toString().endsWith("&")) {
                    builder.append("&");
                }

                Iterator<Map.Entry<String, Object>> iterator = commonModel.getParameter_obj().entrySet().iterator();
                Map.Entry<String, Object> entry;
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    if (entry != null) {
                        String k = entry.getKey();
                        Object v = entry.getValue();
                        // The one-argument encode uses the platform default charset and turns
                        // spaces into +.
                        builder.append(URLEncoder.encode(k));
                        builder.append("=");
                        builder.append(URLEncoder.encode("" + v));
                        builder.append("&");
                    }
                }
                // Drops the final &, so /a with id=3 becomes /a?id=3. The order of the pairs
                // follows HashMap iteration.
                String url = builder.substring(0, builder.length() - 1);
                commonModel.setUrl(url);
            }
        }
    }
}
