/*
 * Holds current and next rank names, amounts and details; both VipNextInfo fields start non-null,
 * and both serialize with this object.
 */
package com.daltaro.guoling.bean.vip_bean;

import java.io.Serializable;

public class VipBean implements Serializable{

    public String current_rank_name;
    public VipNextInfo current_rank_info = new VipNextInfo();
    public double current_amount;
    public double next_amount;
    public String next_rank_name;
    public VipNextInfo next_rank_info = new VipNextInfo();
    public String remarks;
}
