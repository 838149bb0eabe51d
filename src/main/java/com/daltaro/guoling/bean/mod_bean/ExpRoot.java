/*
 * Wraps a message, an int success code and a list of ExpBean entries. The fields are private, so
 * they are reached only through the getters and setters. Nothing is checked, so getData returns
 * null until a list is set.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.util.List;

public class ExpRoot {

    private String msg;
    private int successful;
    private List<ExpBean> data;

    public String getMsg() {
        return msg;
    }

    public int getSuccessful() {
        return successful;
    }

    public List<ExpBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    public void setData(List<ExpBean> data) {
        this.data = data;
    }
}
