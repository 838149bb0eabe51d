package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable contact card: username, wechat, mobile, telephone, QR code and qq, all held as
 * strings.
 */
public class ManagerUserBean implements Serializable {

    public String username;
    public String wechat;
    public String mobile;
    public String telephone;
    public String qr_code;
    public String qq;
}
