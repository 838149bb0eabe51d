/*
 * Timer task whose run method does one of two jobs chosen by mode. In mode 0 it reads a poll
 * task's count and posts message 1 or 2 to that task's handler. In any other mode it asks an
 * upload task's callback for upload info, converts the reply to a result code and posts it with
 * the task's data. Results leave only through handler messages.
 */
package com.daltaro.guoling.main.page_afront;

import android.os.Message;

import app.map.DistanceUtil;
import app.map.NearbyUploadTask;
import com.amap.api.services.nearby.UploadInfoCallback;
import polling.HandlerPollTask;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    // 0 polls a HandlerPollTask, any other value uploads nearby info
    public final int mode;
    /**
     * Must be a HandlerPollTask when mode is 0 and a NearbyUploadTask otherwise, because run casts
     * it without checking.
     */
    public final Object target;

    public CountdownTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                HandlerPollTask handlerPollTask = (HandlerPollTask) this.target;
                // A nonzero count posts what=1, and a count of exactly zero posts what=2.
                if (handlerPollTask.count != 0) {
                    CountdownListener countdownListener = (CountdownListener) handlerPollTask.handler;
                    countdownListener.sendEmptyMessage(1);
                    break;
                } else {
                    CountdownListener countdownListener2 = (CountdownListener) handlerPollTask.handler;
                    countdownListener2.sendEmptyMessage(2);
                    break;
                }
            default:
                // The cast sits outside the try, so a target of the wrong type throws
                // ClassCastException instead of being logged.
                NearbyUploadTask nearbyUploadTask =(NearbyUploadTask) this.target;
                try {
                    UploadInfoCallback callback = nearbyUploadTask.callback;
                    // With no callback set, nothing is posted for this run.
                    if (callback != null) {
                        int toResultCode = nearbyUploadTask.toResultCode(callback.OnUploadInfoCallback());
                        Message obtainMessage = nearbyUploadTask.handler.obtainMessage();
                        // what carries the converted result code, arg1 is always 10 and obj
                        // carries the task's data.
                        obtainMessage.arg1 = 10;
                        obtainMessage.obj = nearbyUploadTask.data;
                        obtainMessage.what = toResultCode;
                        nearbyUploadTask.handler.sendMessage(obtainMessage);
                    }
                } catch (Throwable th) {
                    // Any failure in the callback, the code conversion or the send is logged and
                    // swallowed here, so it does not escape run and end the Timer's thread.
                    DistanceUtil.logError("NearbySearch", "UpdateDataTask", th);
                }
                break;
        }
    }
}
