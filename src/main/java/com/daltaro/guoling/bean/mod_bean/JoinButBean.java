/*
 * Holds a single string field, butMsg, which is null until set.
 */
package com.daltaro.guoling.bean.mod_bean;

public class JoinButBean {
    public String butMsg;
}
