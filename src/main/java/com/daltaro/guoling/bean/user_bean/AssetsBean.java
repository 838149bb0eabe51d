package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable account asset record. Balance, coupon, point, red_packet and hongbao are held as
 * strings, and all are null after the no-arg constructor.
 */
public class AssetsBean implements Serializable {

    public int id;
    public String balance;
    public String coupon;
    public String point;
    public String red_packet;
    public String hongbao;
    public String create_time;
    public String update_time;

    public AssetsBean() {
    }
}
