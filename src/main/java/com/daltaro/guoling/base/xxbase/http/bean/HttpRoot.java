/*
 * Generic response envelope holding a numeric status code, a typed content payload and a message.
 */
package com.daltaro.guoling.base.xxbase.http.bean;

import java.io.Serializable;

public  class HttpRoot<T> implements Serializable {
    public int code;
    public T content;
    public String message;
}
