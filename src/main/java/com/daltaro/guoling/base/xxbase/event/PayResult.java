/*
 * Immutable pair of status and message. Both fields are set once in the constructor and only read
 * afterwards, so one instance can go to any number of subscribers.
 */
package com.daltaro.guoling.base.xxbase.event;

/**
 * The outcome of a WeChat payment, posted on the event bus: status 1 paid, 0 not.
 */
public class PayResult {
    private final int status;
    private final String msg;

    public PayResult(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
