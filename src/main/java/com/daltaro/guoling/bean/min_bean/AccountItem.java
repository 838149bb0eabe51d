/*
 * Three public string fields read directly; even the id is text, not a number.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;

/**
 * One account the logged-in person can switch to.
 */
public class AccountItem implements Serializable {
    public String id;
    public String username;
    public String business_name;
}
