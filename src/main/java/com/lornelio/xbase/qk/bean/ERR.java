/*
 * Fixed set of failure kinds, each carrying a message fixed when its constant is created.
 */
package com.lornelio.xbase.qk.bean;

/**
 * Why a request failed, as handed to RequestBack.onFailed and DataProcessor.onErr; msg is the text
 * shown to the user.
 */
public enum ERR {
    /**
     * No answer: the connection failed or the body could not be read.
     */
    ERR_NET("网络异常,请检查网络是否通畅"),
    /**
     * An answer came but could not be parsed into the expected type.
     */
    ERR_DATA("数据异常"),
    /**
     * The success callback threw while handling the data.
     */
    ERR_DO("数据处理异常");

    /**
     * Final and set once per constant, so each kind always gives the same message.
     */
    public final String msg;

    ERR(String msg) {
        this.msg = msg;
    }
}
