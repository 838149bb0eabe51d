package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable contact record in which every field, id included, is a String: invitation code,
 * phone numbers, username, qq, email, bindings and business name.
 */
public class ContactInfoBean implements Serializable {

    public String id;
    public String invitation_code;
    public String contact_number;
    public String username;
    public String qq;
    public String email;
    public String bind_mobile;
    public String bind_wechat;
    public String business_name;
}
