package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable profile with commission amounts held as strings, leader and role flags, rank
 * details and contact fields.
 */
public class YwyUserInfoBean implements Serializable {

    public String total_commission;
    public int is_leader;
    public String draw_commission;
    public String get_commission;
    public String user_name;
    public String mobile;
    public String group_name;
    public String rank_icon;
    /**
     * This field starts as an empty string, as do sign, head, code and qr_code, and id starts at
     * 0. The other String fields stay null until set.
     */
    public String user_code = "";
    public String rank_name;
    public String wechat;
    public String qq;

    public int id = 0;
    public String sign ="";
    public String head = "";
    public String code = "";
    public String qr_code = "";

    public int role_type;
    public String telephone;
    public int menu;
    public int rank_id;


}
