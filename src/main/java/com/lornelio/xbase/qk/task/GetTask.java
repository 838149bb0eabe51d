/*
 * Sends a GET request through OkHttp and reports the outcome through BaseTask. run may first wait
 * out the tag's delay, then moves the parameters into the URL's query string, adds the model's
 * headers and tagId, and enqueues the call. A cancelled call reports cancel and any other
 * transport failure reports ERR_NET. A received body is logged and then parsed through
 * setResultData, whatever the status code.
 */
package com.lornelio.xbase.qk.task;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetTask extends BaseTask {
    private RequestInfo requestInfo;
    private CommonModel commonModel;

    public GetTask(CommonModel commonModel, RequestBack mBack, RequestInfo requestInfo) {
        super(commonModel, mBack, requestInfo);
        this.commonModel = commonModel;
        this.requestInfo = requestInfo;
    }

    @Override
    public void run() {
        // Only tagged requests wait. Interruption is ignored, and the request is dropped if isLast
        // shows a newer one with this tag was submitted.
        if (commonModel.getTag() != null && !"".equals(commonModel.getTag())) {
            try {
                Thread.sleep(commonModel.getWaitTime());
            } catch (InterruptedException e) {
            }
            if (!requestInfo.isLast(commonModel.getTag(), commonModel.getRequestTime())) {
                return;
            }
        }
        // Throws on file or object parameters before any call is made, which leaves the callback
        // without a result.
        handleURL();
        Request.Builder builder = new Request.Builder();
        builder.url(commonModel.getUrl());
        builder.tag(commonModel.getTagId() != null ? commonModel.getTagId() : "");
        HashMap<String, String> headers = commonModel.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request postRequest = builder.build();
        Call call = requestInfo.getClient().newCall(postRequest);
        // The call is added before enqueue and removed at the start of both callback paths.
        requestInfo.addCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestInfo.removeCall(call);
                // A call cancelled through OkHttp reaches onFailure, and it is reported as cancel
                // and never as ERR_NET.
                boolean canceled = call.isCanceled();
                if (canceled) {
                    setBackCancel();
                } else {
                    setBackFail(ERR.ERR_NET);
                }
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                //处理服务器返回的消息
                requestInfo.removeCall(call);
                String responseBody = "";
                boolean readFailed = false;
                try {
                    responseBody = httpResponse.body().string();
                } catch (IOException e) {
                    // A read failure reports ERR_NET, and no result is delivered after it.
                    readFailed = true;
                    setBackFail(ERR.ERR_NET);
                }
                // This runs even after a read failure, with an empty body. Passing GET keeps
                // printLog from logging the parameters.
                printLog("GET", httpResponse.code(), responseBody);
                // Any body that was read, empty or not, is delivered to the callback.
                if (!readFailed) {
                    setResultData(responseBody);
                }

            }
        });
    }

    private boolean hasObj() {
        // Uses the same rule as DeleteTask: files, objects or null values make a request unfit for
        // the query string.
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
            // Reads the static TYPE field that wrapper classes carry. A Long gives long.class and
            // passes, while a List has no such field and falls through to the String test.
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
            if (commonModel.getParameter_obj().size() > 0) {
                StringBuilder builder = new StringBuilder(commonModel.getUrl());
                // For /a?x=1 an & is added before the new pairs, for /a? or /a?x=1& nothing is
                // added, and for /a a ? is added.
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
                        builder.append(URLEncoder.encode(k));
                        builder.append("=");
                        // Values become text through string concatenation. A null value would read
                        // null, but hasObj rejects null first.
                        builder.append(URLEncoder.encode("" + v));
                        builder.append("&");
                    }
                }
                // Cuts the trailing & after the last pair, leaving for example /a?x=1&id=3.
                String url = builder.substring(0, builder.length() - 1);
                commonModel.setUrl(url);
            }
        }
    }
}
