/*
 * Serializable generic envelope with a numeric code, a message string and a typed payload, each
 * set and read through plain accessors.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

/**
 * Reply envelope of the CommonApi requests: code 200 means success, message carries the server's
 * text and content the payload.
 */
public class ResponseData<T> implements Serializable {
    private int code;
    private String message;
    /**
     * Nothing here ties content to code, so reading content does not check for success.
     */
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
