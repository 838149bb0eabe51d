package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable contact record with username, wechat, qq, mobile and telephone strings.
 */
public class YwyPhoneBean implements Serializable {

    public String username;
    public String wechat;
    public String qq;
    public String mobile;
    public String telephone;
}
