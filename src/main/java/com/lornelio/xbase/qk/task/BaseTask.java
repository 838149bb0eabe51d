/*
 * Delivers a network result to a RequestBack, on the main thread when the task was built there.
 * Worker code calls setResultData, setBackFail or setBackCancel. Each of these becomes message
 * code 0, 1 or 2, which handelBack turns into onSuccess, onFailed or onCancel. Tagged requests are
 * checked against RequestInfo before parsing and again before delivery, so superseded responses
 * get no callback. An optional DataProcessor may consume results or be told about errors.
 */
package com.lornelio.xbase.qk.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

public abstract class BaseTask implements Runnable {
    private RequestInfo requestInfo;
    private RequestBack back;
    private Handler handler;
    private CommonModel commonModel;
    private ERR failErr;

    /**
     * Uses the looper of the thread that creates it, and initHandler creates it only on the main
     * thread.
     */
    public static class DataHandler extends Handler {

        protected BaseTask task;

        public DataHandler(BaseTask object) {
            task = object;
        }

        @Override
        public void handleMessage(Message msg) {

            if (task != null) {
                task.handelBack(msg.what, (String) msg.obj);
            }
        }
    }

    public BaseTask(CommonModel commonModel, RequestBack mBack, RequestInfo requestInfo) {
        this.commonModel = commonModel;
        this.back = mBack;
        this.requestInfo = requestInfo;
        initHandler();
    }

    private void initHandler() {
        // Off the main thread, handler stays null and every outcome is handled directly on the
        // thread that reports it.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        handler = new DataHandler(this);
    }

    public void setResultData(String result) {
        if (!requestInfo.isLast(commonModel.getTag(), commonModel.getRequestTime())) {
            return;
        }
        try {
            // Parsing runs on the calling thread and only the delivery is posted. A parse failure
            // lands in the catch and becomes ERR_DATA.
            back.setRequestResult(result);
            if (handler != null) {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            } else {

                handelBack(0, null);
            }

        } catch (Exception e) {
            setBackFail(ERR.ERR_DATA);
        }
    }

    private void handelBack(int what, String err) {
        if (what == 0) {
            // A processor that returns true consumes the result: onSuccess is skipped and
            // isLastRemove is not called for the tag.
            if (requestInfo.getDataProcessor() != null) {
                if (requestInfo.getDataProcessor().onReceive(commonModel.getUrl(), back.getData())) {
                    return;
                }
            }
            if (!TextUtils.isEmpty(commonModel.getTag())) {
                if (!requestInfo.isLastRemove(commonModel.getTag(), commonModel.getRequestTime())) {
                    return;
                }
            }
            // An exception thrown by the callback's onSuccess does not propagate. It is reported
            // to the processor as ERR_DO when a processor exists.
            try {
                back.onSuccess();
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                Throwable t = e.getCause();
                while (t != null) {
                    t = t.getCause();

                }
                pw.close();
                if (requestInfo.getDataProcessor() != null) {
                    requestInfo.getDataProcessor().onErr(ERR.ERR_DO);
                }
            }
        } else if (what == 1) {
            // onFailed receives the error passed to setBackFail, or ERR_DATA if none was recorded.
            ERR e = failErr != null ? failErr : ERR.ERR_DATA;
            // The match is on message text only, so the processor hears of a failure only when its
            // text equals ERR_DATA's, and isLogUp suppresses even these.
            if (ERR.ERR_DATA.msg.equals(err)) {
                if (!commonModel.isLogUp()) {
                    if (requestInfo.getDataProcessor() != null) {
                        requestInfo.getDataProcessor().onErr(e);
                    }
                }
            }
            // The processor is notified before this check, so it still hears of a failure whose
            // callback is then dropped as stale.
            if (!TextUtils.isEmpty(commonModel.getTag())) {
                if (!requestInfo.isLastRemove(commonModel.getTag(), commonModel.getRequestTime())) {
                    return;
                }
            }
            back.onFailed(e);
        } else if (what == 2) {
            // Cancellation skips the tag checks.
            back.onCancel();
        }
    }

    public void setBackCancel() {
        if (handler != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = "已取消";
            handler.sendMessage(msg);
        } else
            handelBack(2, "已取消");
    }

    public void setBackFail(ERR err) {
        // The error is stored before posting because the message carries only its text. A second
        // failure before the first message runs overwrites it.
        failErr = err;
        if (handler != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = err.msg;
            handler.sendMessage(msg);
        } else
            handelBack(1, err.msg);
    }

    /**
     * The first argument is the HTTP method name. For non-GET requests the sent parameters or
     * content are logged too, and a random 8-character id ties the log lines together.
     */
    public void printLog(String data, int code, String content) {
        try {
            String id = UUID.randomUUID().toString().substring(0, 8);
            Log.e("net", "[" + id + "] <-- " + code + (code == 200 ? " OK " : " ") + commonModel.getUrl());
            if (!"GET".equalsIgnoreCase(data)) {
                if (commonModel.getContent() == null) {
                    Log.e("net", "[" + id + "] \tpost:" + JSON.toJSONString(commonModel.getParameter_obj()));
                } else {
                    Log.e("net", "[" + id + "] \tpost:" + JSON.toJSONString(commonModel.getContent()));
                }
            }
            Log.e("net", "[" + id + "] \tbody:" + content);
            Log.e("net", "[" + id + "] <-- END HTTP");
        } catch (Exception e) {

        }
    }
}
