package com.lornelio.xbase.qk.impi;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.model.CommonModel;

/**
 * App-wide hooks around every request, given to TaskManger.init.
 */
public interface DataProcessor {
    /**
     * Called before a request is sent, to add common parameters and headers.
     */
    void sendProcess(CommonModel model);

    /**
     * Called for data errors and for exceptions thrown by a success callback.
     */
    void onErr(ERR err);

    /**
     * Called with every parsed answer before its callback; true consumes it, so onSuccess is not
     * called.
     */
    boolean onReceive(String url, Object data);
}
